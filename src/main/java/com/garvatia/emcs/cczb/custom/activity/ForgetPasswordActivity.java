/*
 * Resets a password using an SMS code sent to the user's phone. A watcher on the phone field feeds
 * smsHelper, which decides through its listener whether sending a code is allowed. Watchers on the
 * code and password fields feed validator, which gates the next button. Tapping send stores the
 * phone and requests a code. startCountdown disables the send text and starts
 * VerifyCodeTimerService, which reports through the handler given to it in onCreate. Tapping next
 * sends the stored phone, the code, sessionToken and the new password to recoverPassword.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.helper.PhoneOnlyForm;
import com.garvatia.emcs.cczb.custom.helper.PhonePasswordForm;
import com.garvatia.emcs.cczb.custom.request.PasswordRecoveryRequest;
import com.garvatia.emcs.cczb.custom.service.VerifyCodeTimerService;
import com.lidroid.xutils.annotation.ContentView;
import com.lidroid.xutils.annotation.ViewInject;
import com.lidroid.xutils.event.OnClick;

@ContentView(R.layout.activity_forget_password)
public class ForgetPasswordActivity extends BaseActivity {
	@ViewInject(R.id.forget_input_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.input_code)
	private EditText codeEdit;
	@ViewInject(R.id.input_new_password)
	private EditText passwordEdit;
	@ViewInject(R.id.next_button)
	Button nextButton;
	@ViewInject(R.id.send_sms)
	TextView sendSmsText;
	
	/**
	 * Sent with the reset request. Nothing in this class assigns it; it is package-visible so
	 * other classes can set it.
	 */
	String sessionToken;
	
	PhoneOnlyForm smsHelper;
	PhonePasswordForm validator;
	
	private TextWatcher phoneWatcher = new ForgetPasswordPhoneWatcher(this);
	private TextWatcher inputWatcher = new ForgetPasswordInputWatcher(this);
	
	private Intent serviceIntent;

	/**
	 * Captured when send is tapped and reused on submit. Editing the phone field after sending a
	 * code does not change the number submitted.
	 */
	private String phone;
	
	private void initHelpers(){
		smsHelper = new PhoneOnlyForm(phoneEdit, new ForgetPasswordSendButtonValidationListener(this));
		validator = new PhonePasswordForm(phoneEdit, codeEdit, passwordEdit, new ForgetPasswordSubmitValidationListener(this));
	}
	
	/**
	 * 发送短信验证码到服务器
	 * @param phone 手机号
	 */
	private void sendSmsCode(String phone){
		showDialog(getString(R.string.progress_sending_code));
		new PasswordRecoveryRequest(this).requestVerifyCode(phone, "1", new ForgetPasswordSendCodeResponseListener(this));
	}

	final void startCountdown(){
		
		// The send text stays disabled until something else re-enables it, so it cannot be tapped
		// during the countdown.
		sendSmsText.setEnabled(false);
		//启动一个Service实现短信验证码获取的倒计时
		startService(serviceIntent);
	}
	
	private void submitReset(){
		showDialog(null);
		new PasswordRecoveryRequest(this).recoverPassword(phone, codeEdit.getText().toString(), sessionToken, passwordEdit.getText().toString(), new ForgetPasswordResetResponseListener(this));
	}
	
	@OnClick(R.id.next_button)
	public void nextAction(View v){
		submitReset();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置服务实现倒计时并更新UI
		VerifyCodeTimerService.setHandler(handler);
		serviceIntent = new Intent(this, VerifyCodeTimerService.class);

		setTitle(getResources().getString(R.string.activity_title_forget_password));
		
		initHelpers();
		
		// Both controls start disabled; the validation listeners enable them once the input
		// passes.
		nextButton.setEnabled(false);
		sendSmsText.setEnabled(false);
		
		phoneEdit.addTextChangedListener(phoneWatcher);
		codeEdit.addTextChangedListener(inputWatcher);
		passwordEdit.addTextChangedListener(inputWatcher);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown service when the screen is destroyed. Calling stopService on a
		// service that is not running does nothing.
		stopService(serviceIntent);
	}
	
	@OnClick(R.id.send_sms)
	public void sendSms(View v){
		phone = phoneEdit.getText().toString();
		sendSmsCode(phone);
	}
	
	Handler handler = new ForgetPasswordHandler(this);
}
