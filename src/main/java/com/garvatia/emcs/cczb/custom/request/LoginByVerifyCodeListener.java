package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;

import org.json.JSONObject;

/**
 * Forwards every response whatever its result code. The ApiResult that is built here is never
 * used.
 */
class LoginByVerifyCodeListener implements Listener<JSONObject> {

	final LoginRequest request;
	final Listener outerListener;

	LoginByVerifyCodeListener(LoginRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		ApiResult result = new ApiResult(response);
		outerListener.onResponse(response);
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
