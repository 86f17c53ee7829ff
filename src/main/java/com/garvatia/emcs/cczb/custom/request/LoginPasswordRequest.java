/*
 * Sends a password login: the mobile number, password and device id go into a RequestInfo, and
 * RequestUrlBuilder forms the URL. LoginPasswordListener checks the result code before the caller
 * sees the reply. Only an activity constructor exists.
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

public class LoginPasswordRequest extends BaseRequest{
	public LoginPasswordRequest(BaseActivity activity) {
		super(activity);
	}
	
	/** 密码登陆 */
	public void loginByPassword(String mobile,String Password, Listener listener) { 
		RequestInfo reqInfo = new RequestInfo(activity);
		reqInfo.addProperty("Mobile",mobile);
		reqInfo.addProperty("Password",Password);
		// The device id from DeviceInfo.getDeviceId is sent along with the mobile number and
		// password.
		reqInfo.addProperty("IMEI", DeviceInfo.getDeviceId(activity));
		
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Customer/LoginByPsd", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new LoginPasswordListener(this, listener), errorListener);
		// Reads activity.application directly; this is the same object getApplication returns when
		// an activity is set.
		activity.application.getRequestQueue().add(request);
	}

}
