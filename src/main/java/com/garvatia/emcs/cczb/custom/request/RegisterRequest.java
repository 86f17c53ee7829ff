/*
 * Handles registration in two calls on the shared Volley queue. requestRegisterVerifyCode asks
 * GetVerifyCode for a code, and registerCustomer sends the user name, code, VerifyCodeId and
 * password to CustomerRegister. The replies go to RegisterVerifyCodeListener and
 * RegisterCustomerListener, which are given the caller's listener. Both methods read activity
 * directly.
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
 * 注册请求
 * 
 */
public class RegisterRequest extends BaseRequest {

	public RegisterRequest(BaseActivity activity) {
		super(activity);
	}
	/** 
	 * 请求注册验证码
	 * @param mobile
	 * @param regFlag
	 * @param listener
	 */
	public void requestRegisterVerifyCode(String mobile, String regFlag, Listener listener) {
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile", mobile);
		reqInfo.addProperty("RegFlag", regFlag);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/GetVerifyCode", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new RegisterVerifyCodeListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}

	/** 
	 * 设置密码
	 */
	public void registerCustomer(String username,String verifyCode,String verifyCodeId,String password, Listener listener){
		RequestInfo reqInfo = new RequestInfo(activity);
		// Sent under the key UserName, whereas the other requests send Mobile.
		reqInfo.addProperty("UserName", username);
		reqInfo.addProperty("VerifyCode",verifyCode);
		reqInfo.addProperty("VerifyCodeId",verifyCodeId);
		reqInfo.addProperty("Password",password);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/CustomerRegister", reqInfo);
		// With a null body, Volley sends a GET; transport failures go to errorListener.
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new RegisterCustomerListener(this, listener), errorListener);
		activity.application.getRequestQueue().add(request);
	}
}
