/*
 * Customer sign-up screen. Sending a code posts the typed phone to RegisterRequest, and a success
 * response stores verifyCodeId and starts a one-second countdown that locks the send button. Two
 * validators drive the buttons: phoneValidator for send-code, and registerValidator for phone,
 * code, password and agreement together for register. Register sends phoneNum as captured at send
 * time, with the code, verifyCodeId and password. The timer's background ticks reach the UI
 * through countdownHandler.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.helper.PhoneOnlyForm;
import com.garvatia.emcs.cczb.custom.helper.RegisterForm;
import com.garvatia.emcs.cczb.custom.request.RegisterRequest;
import com.lidroid.xutils.annotation.ContentView;
import com.lidroid.xutils.annotation.ViewInject;
import com.lidroid.xutils.event.OnClick;

import java.util.Timer;
import java.util.TimerTask;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @ViewInject(R.id.btn_sendCode)
    Button sendCodeButton;

    @ViewInject(R.id.register_phone)
    private EditText phoneEdit;

    @ViewInject(R.id.register_password)
    private EditText passwordEdit;

    @ViewInject(R.id.register_code)
    private EditText codeEdit;

    @ViewInject(R.id.btn_register)
    Button registerButton;

    @ViewInject(R.id.register_agreement)
    private CheckBox agreeCheckBox;

    /**
     * Set when send is tapped; register() uses this value and not the current phone field.
     */
    String phoneNum;

    /**
     * Filled by the send-code response and sent with the registration.
     */
    String verifyCodeId;

    /**
     * Remaining seconds; 60 means no countdown is running.
     */
    int countdownSeconds = 60;

    Timer countdownTimer;
    /**
     * Runs on the timer thread and only posts message 1 to countdownHandler.
     */
    TimerTask countdownTask = new RegisterCountdownTask(this);
    /**
     * Created with the activity, so its messages are handled on that thread's looper, the UI
     * thread.
     */
    Handler countdownHandler = new RegisterCountdownHandler(this);

    /**
     * Both are built in initValidators(), which runs at the end of onCreate.
     */
    PhoneOnlyForm phoneValidator;
    RegisterForm registerValidator;

    private TextWatcher phoneWatcher = new RegisterPhoneWatcher(this);
    private TextWatcher inputWatcher = new RegisterInputWatcher(this);

    private void initValidators() {
        phoneValidator = new PhoneOnlyForm(phoneEdit,new RegisterSendButtonValidationListener(this));
        registerValidator = new RegisterForm(phoneEdit, codeEdit, passwordEdit, agreeCheckBox, new RegisterSubmitValidationListener(this));
    }

    private void sendSmsCode(String phoneNum) {
        showDialog(getString(R.string.msg_sending_phone_code));
        RegisterRequest registerRequest = new RegisterRequest(this);
        registerRequest.requestRegisterVerifyCode(phoneNum, "1", new RegisterSendCodeResponseListener(this));
    }

    final void startCountdown(){
        // Only starts from the reset value of 60, so a second success during a countdown does not
        // start a second timer.
        if (countdownSeconds >= 60) {
            if (countdownTimer == null) {
                countdownTimer = new Timer();
                // First tick after 1000 ms and then every 1000 ms: 60 becomes 59 and shows "59秒".
                countdownTimer.schedule(countdownTask, 1000, 1000);
            } else {
                countdownTimer.cancel();
                countdownTimer = new Timer();
                // a TimerTask cannot be scheduled twice
                countdownTask = new RegisterCountdownTask(this);
                countdownTimer.schedule(countdownTask, 1000, 1000);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.str_customer_register));
        // Both buttons start disabled until their validators pass.
        registerButton.setEnabled(false);
        sendCodeButton.setEnabled(false);
        agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreementCheckListener(this));
        phoneEdit.addTextChangedListener(phoneWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);
        // Called after the views are injected by super.onCreate, because the forms need the
        // fields.
        initValidators();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no ticks arrive after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @OnClick(R.id.btn_agreement)
    public void browseProtocol(View v) {
        application.goUrl(this, "会员协议", "user/agreement.html", 0, null);
    }

    @OnClick(R.id.btn_sendCode)
    public void sendSms(View v) {
        // phoneNum is captured here and not re-read at register time.
        phoneNum = phoneEdit.getText().toString();
        sendSmsCode(phoneNum);
    }

    private void register() {

        showDialog(null);
        RegisterRequest registerRequest = new RegisterRequest(this);
        // Uses verifyCodeId from the last successful send; it is null if no send succeeded.
        registerRequest.registerCustomer(phoneNum, codeEdit.getText().toString(), verifyCodeId, passwordEdit.getText().toString(), new RegisterResponseListener(this));
    }

    @OnClick(R.id.btn_register)
    public void registerAction(View v) {
        register();
    }

}
