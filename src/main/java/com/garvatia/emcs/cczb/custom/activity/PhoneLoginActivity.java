/*
 * SMS-code login screen, titled as quick registration. One text watcher is attached to both
 * fields. smsHelper decides whether a code may be sent, and loginValidator gates the login button.
 * Tapping send records the phone and requests a code, but only when countdownSeconds is 60.
 * startCountdown schedules PhoneLoginCountdownTask on a Timer that fires once a second, and
 * handler is the package-visible way to reach the UI thread. Login sends the recorded phone, the
 * code and sessionToken to loginByVerifyCode.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.helper.PhoneForm;
import com.garvatia.emcs.cczb.custom.helper.PhoneOnlyForm;
import com.garvatia.emcs.cczb.custom.request.LoginRequest;
import com.lidroid.xutils.annotation.ContentView;
import com.lidroid.xutils.annotation.ViewInject;
import com.lidroid.xutils.event.OnClick;

import java.util.Timer;
import java.util.TimerTask;

@ContentView(R.layout.activity_phone_login)
public class PhoneLoginActivity extends BaseActivity {
	@ViewInject(R.id.phone_login_input_phone)
	private EditText phoneEdit;
	@ViewInject(R.id.phone_login_input_code)
	private EditText codeEdit;
	@ViewInject(R.id.login_button)
	Button loginButton;
	@ViewInject(R.id.phone_login_send_sms)
	TextView sendSmsText;
	
	/**
	 * Sent with the login request. It is not assigned in this class.
	 */
	String sessionToken;
	
	PhoneOnlyForm smsHelper;
	PhoneForm loginValidator;
	Timer timer;
	
	private TextWatcher textWatcher = new PhoneLoginTextWatcher(this);
	
	/**
	 * 60 is the only value that allows sending a code. Values of 60 or above allow a new
	 * countdown. This class only reads the value.
	 */
	int countdownSeconds = 60;
	
	private void initHelpers(){
		smsHelper = new PhoneOnlyForm(phoneEdit, new PhoneLoginSendButtonValidationListener(this));
		loginValidator = new PhoneForm(phoneEdit, codeEdit, new PhoneLoginValidationListener(this));
	}
	
	/**
	 * 发送短信验证码到服务器
	 * @param phone 手机号
	 */
	private void sendLoginCode(String phone){
		showDialog(getString(R.string.progress_sending_code));
		new LoginRequest(this).requestLoginVerifyCode(phone, "1", new PhoneLoginSendCodeResponseListener(this));
	}

	/**
	 * 进行短信验证码登录操作
	 */
	private void doPhoneLogin(){
		showDialog(null);
		// Uses the phone captured when the code was sent, not the current text of the field.
		new LoginRequest(this).loginByVerifyCode(phone, codeEdit.getText().toString(), sessionToken, new PhoneLoginResponseListener(this));
	}
	
	/**
	 * Replaced by a fresh task in startCountdown before it is ever scheduled.
	 */
	TimerTask countdownTask = new PhoneLoginCountdownTask(this);
	
	final void startCountdown(){
		// A countdown in progress (below 60) is not restarted.
		if(countdownSeconds >= 60){
			if(timer == null){
				timer = new Timer();
			}else {
				// A cancelled Timer cannot schedule again, so the old one is cancelled and
				// replaced.
				timer.cancel();
				timer = new Timer();
			}
			
			// Ticks every second after a one second delay. A TimerTask can be scheduled once,
			// so each countdown gets a new one.
			countdownTask = new PhoneLoginCountdownTask(this);
			timer.schedule(countdownTask, 1000, 1000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.activity_title_fast_register));
		
		sendSmsText.setEnabled(false);
		loginButton.setEnabled(false);
		
		codeEdit.addTextChangedListener(textWatcher);
		phoneEdit.addTextChangedListener(textWatcher);
		
		initHelpers();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The timer exists only after the first countdown. Cancelling it stops its background
		// thread once the screen is gone.
		if(timer != null){
			timer.cancel();
		}
	}
	
	@OnClick(R.id.login_button)
	public void phoneLogin(View v){
		doPhoneLogin();
	}
	
	@OnClick(R.id.phone_login_send_sms)
	public void sendSms(View v){
		phone = phoneEdit.getText().toString();
		// Only an exact 60 sends a code, so taps during a countdown are ignored.
		if(countdownSeconds == 60){
			sendLoginCode(phone);
		}
	}
	
	private String phone;
	
	Handler handler = new PhoneLoginCountdownHandler(this);
}
