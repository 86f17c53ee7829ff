/*
 * Handles password recovery in two calls. requestVerifyCode asks GetVerifyCode for a code, and
 * recoverPassword sends the mobile number, code, VerifyCodeId and new password to
 * RecoveryPassword. Each reply has its own listener, PasswordVerifyCodeListener or
 * PasswordRecoveryListener, and both forward only Common.NetCodeSucess to the caller. Both methods
 * read activity directly.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

import org.json.JSONObject;

/**
 * 忘记密码请求
 */
public class PasswordRecoveryRequest extends BaseRequest {
	
	public PasswordRecoveryRequest(BaseActivity activity) {
		super(activity);
	}
	
	public void requestVerifyCode(String mobile, String regFlag, Listener listener) {
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile", mobile);
		// This is the same GetVerifyCode call that login and registration make; only the caller's
		// RegFlag value and the listener differ.
		reqInfo.addProperty("RegFlag", regFlag);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/GetVerifyCode", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new PasswordVerifyCodeListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}

	public void recoverPassword(String mobile,String verifyCode,String verifyCodeId,String password, Listener listener){
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile", mobile);
		reqInfo.addProperty("VerifyCode",verifyCode);
		reqInfo.addProperty("VerifyCodeId",verifyCodeId);
		reqInfo.addProperty("Password",password);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/RecoveryPassword", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new PasswordRecoveryListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}
}
