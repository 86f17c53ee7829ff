/*
 * Password login screen that also leads to registration, quick phone login and password reset. A
 * Saripaar Validator in IMMEDIATE mode runs on every text change in either field, and its
 * callbacks enable or disable the login button. Tapping login first requests READ_PHONE_STATE
 * through PermissionRequester, with LoginPermissionCallback handling the outcome. login sends the
 * credentials to LoginResponseListener. pushRegister and setTag queue Volley requests on the
 * application's shared queue. Registration returns a phone number into the phone field, and a
 * successful quick phone login closes this screen.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;
import com.garvatia.emcs.cczb.common.util.DeviceInfo;
import com.garvatia.emcs.cczb.common.util.PermissionRequester;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.request.LoginPasswordRequest;
import com.lidroid.xutils.annotation.ContentView;
import com.lidroid.xutils.annotation.ViewInject;
import com.lidroid.xutils.event.OnClick;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.Mode;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements TextWatcher, ValidationListener{
	@ViewInject(R.id.input_phone)
	@Order(1)
	@Pattern(regex="^1\\d{10}$")
	private EditText phoneEdit;
	@ViewInject(R.id.input_password)
	@Order(value=2)
	@Password(min=6)
	private EditText passwordEdit;
	@ViewInject(R.id.login)
	private Button loginButton;
	private Validator validator;
	PermissionRequester permissionHelper;
	/**
	 * Request codes 1 and 9 are distinct, so onActivityResult can tell the registration and
	 * quick-login results apart.
	 */
	public static final int RegisterCode = 1;
	private int fastRegisterRequestCode = 9;
	
	
	private void initValidator(){
	    validator = new Validator(LoginActivity.this);
	    // Saripaar's IMMEDIATE mode stops at the first failing field and requires the @Order
	    // annotations on the fields.
	    validator.setValidationMode(Mode.IMMEDIATE);
	    validator.setValidationListener(LoginActivity.this);
	}
	
	/**
	 * 登录操作
	 */
	final void login(){
		showDialog(null);
		LoginPasswordRequest request = new LoginPasswordRequest(this);
		request.loginByPassword(phoneEdit.getText().toString(), passwordEdit.getText().toString(), new LoginResponseListener(this));
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Validates the whole form on every change, whichever field changed.
		validator.validate();
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	

	@OnClick(R.id.fast_register)
	public void fastRegisterAction(View v){
		Intent intent = new Intent();
        intent.setClass(LoginActivity.this, PhoneLoginActivity.class);
        startActivityForResult(intent, fastRegisterRequestCode);
	}
	
	@OnClick(R.id.forgetPassword)
	public void forgetPasswordAction(View v){
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
        startActivity(intent);
	}

	@OnClick(R.id.login)
	public void loginAction(View v){
    	// Login does not start directly. The permission request runs first and its callback takes
    	// over.
    	permissionHelper.requestPermission("系统需要获取读取设备信息的权限，请接受相关授权",new LoginPermissionCallback(this));
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RegisterCode && resultCode == RESULT_OK) {
        	// On RESULT_OK, registration is expected to return data carrying a "phoneNum" extra.
        	String account = data.getStringExtra("phoneNum");
        	phoneEdit.setText(account);
        } else if (requestCode == fastRegisterRequestCode && resultCode == RESULT_OK) {
        	// A successful quick phone login also closes this screen.
        	this.finish();
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.activity_title_login));

		initValidator();
		
		// Stays disabled until onValidationSucceeded runs.
		loginButton.setEnabled(false);
		
		permissionHelper = new PermissionRequester(this, Manifest.permission.READ_PHONE_STATE);
		
		phoneEdit.addTextChangedListener(this);
		passwordEdit.addTextChangedListener(this);
	}
	
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	// PermissionRequester learns the outcome only through this call, so without it
    	// LoginPermissionCallback would not be reached.
    	permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		loginButton.setEnabled(false);
	}
	
	@Override
	public void onValidationSucceeded() {
		loginButton.setEnabled(true);
	}
	
	/**
	 * 极光推送注册
	 */
	public void pushRegister(){
    	RequestInfo requestInfo = new RequestInfo(application);
    	requestInfo.addProperty("Imie", DeviceInfo.getDeviceId(this));
    	requestInfo.addProperty("RegisterId", JPushInterface.getRegistrationID(this));
    	requestInfo.addProperty("DeviceType", "android");
    	requestInfo.addProperty("AccountNo", phoneEdit.getText().toString());
    	requestInfo.addProperty("AppType", "yiyingzhongbang_client");
    	RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Push/Register", requestInfo);
    	// With a null body, Volley sends this as a GET, so every property travels in the URL built
    	// by RequestUrlBuilder.
    	JsonObjectRequest request = new JsonObjectRequest(urlBuilder.getUrl(), null, new PushRegisterResponseListener(this), new PushRegisterErrorListener(this));
    	// The outcome arrives on PushRegisterResponseListener or PushRegisterErrorListener.
    	application.getRequestQueue().add(request);
	}
	@OnClick(R.id.register)
	public void registerAction(View v){
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, RegisterActivity.class);
        startActivityForResult(intent, RegisterCode);
	}
	
	public void setTag(String tag){
    	RequestInfo requestInfo = new RequestInfo(application);
    	// Same GET pattern as pushRegister, with only the given tag as UserType; the results go to
    	// the login tag listeners.
    	requestInfo.addProperty("UserType", tag);
    	RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Push/GetUserLabel", requestInfo);
    	JsonObjectRequest request = new JsonObjectRequest(urlBuilder.getUrl(), null, new LoginTagsResponseListener(this), new LoginErrorListener(this));
    	application.getRequestQueue().add(request);
	}
}
