/*
 * Volley success callback for the banner request that gates on the server's result code. Only
 * Common.NetCodeSucess sends the raw JSONObject to the caller's listener; any other code goes to
 * the owning request's responseErrorListener.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

class BannerPicListener implements Listener<JSONObject> {

	final BannerPicRequest request;
	final Listener outerListener;

	BannerPicListener(BannerPicRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		ApiResult result = new ApiResult(response);
		if (result.getResultCode() == Common.NetCodeSucess) {
			outerListener.onResponse(response);
		} else {
			request.responseErrorListener.onErrorResponse(response);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		// This is the only entry point from Volley; handleResponse does the routing.
		handleResponse(response);
	}
}
