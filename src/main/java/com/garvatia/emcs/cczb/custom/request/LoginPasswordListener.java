/*
 * Volley success callback for password login. Only Common.NetCodeSucess forwards the raw
 * JSONObject to the caller's listener; any other code goes to the LoginPasswordRequest's
 * responseErrorListener, which was built from the activity.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

class LoginPasswordListener implements Listener<JSONObject> {

	final LoginPasswordRequest request;
	final Listener outerListener;

	LoginPasswordListener(LoginPasswordRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		ApiResult result = new ApiResult(response);
		// 登陆成功进行下一步操作	
		if (result.getResultCode() == Common.NetCodeSucess) {
			outerListener.onResponse(response);
		} else {
			// A failed login stops here, so the caller's listener runs only on success.
			request.responseErrorListener.onErrorResponse(response);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
