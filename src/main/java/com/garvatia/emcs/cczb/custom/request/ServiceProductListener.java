/*
 * Volley success callback for the product list. Common.NetCodeSucess and Common.NullCodeSucess
 * both forward the raw JSONObject to the caller's listener, so the caller must handle either code;
 * other codes go to the ServiceProductRequest's responseErrorListener.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

class ServiceProductListener implements Listener<JSONObject> {

	final ServiceProductRequest request;
	final Listener outerListener;

	ServiceProductListener(ServiceProductRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		ApiResult result = new ApiResult(response);
		// This is the same two-code rule that HelperListener applies.
		if (result.getResultCode() == Common.NetCodeSucess || result.getResultCode() == Common.NullCodeSucess) {
			outerListener.onResponse(response);
		} else {
			request.responseErrorListener.onErrorResponse(response);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
