/*
 * Volley success callback for verification-code login. The caller's listener receives each
 * JSONObject as is and must check the result code itself, because responseErrorListener is never
 * called here.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * Forwards every response whatever its result code.
 */
class LoginByVerifyCodeListener implements Listener<JSONObject> {

	final LoginRequest request;
	final Listener outerListener;

	LoginByVerifyCodeListener(LoginRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		outerListener.onResponse(response);
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
