/*
 * Handles verification-code login in two calls. requestLoginVerifyCode asks for a code, and
 * loginByVerifyCode submits the mobile number, code, VerifyCodeId and device id. The first reply
 * is filtered by result code in LoginVerifyCodeListener; the login reply goes through
 * LoginByVerifyCodeListener without a result-code check. Both calls read the activity passed to
 * the constructor.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;
import com.garvatia.emcs.cczb.common.util.DeviceInfo;

import org.json.JSONObject;

/** 
 * 用户登陆请求
 */
public class LoginRequest extends BaseRequest {
	
	public LoginRequest(BaseActivity activity) {
		super(activity);
	}
	/** 
	 * 请求登陆验证码
	 * @param mobile
	 * @param regFlag
	 * @param listener
	 */
	public void requestLoginVerifyCode(String mobile, String regFlag, Listener listener) {
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile", mobile);
		// RegFlag is passed through unchanged; the registration and password-recovery requests
		// call the same GetVerifyCode endpoint.
		reqInfo.addProperty("RegFlag", regFlag);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/GetVerifyCode", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new LoginVerifyCodeListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}
	
	/** 免密码登陆 */
	public void loginByVerifyCode(String mobile,String verifyCode,String verifyCodeId, Listener listener) { 
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile",mobile);
		reqInfo.addProperty("VerifyCode",verifyCode);
		reqInfo.addProperty("VerifyCodeId",verifyCodeId);
		// This is the same DeviceInfo.getDeviceId value that the password login sends.
		reqInfo.addProperty("IMEI", DeviceInfo.getDeviceId(activity));
		
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/LoginByVC", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new LoginByVerifyCodeListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}
}
