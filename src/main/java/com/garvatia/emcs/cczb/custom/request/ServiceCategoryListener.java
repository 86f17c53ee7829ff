/*
 * Volley success callback for the category list. Only Common.NetCodeSucess forwards the raw
 * JSONObject to the caller's listener; any other code goes to the ServiceCategoryRequest's
 * responseErrorListener, which was built from the application.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

class ServiceCategoryListener implements Listener<JSONObject> {

	final ServiceCategoryRequest request;
	final Listener outerListener;

	ServiceCategoryListener(ServiceCategoryRequest caller, Listener callerListener) {
		request = caller;
		outerListener = callerListener;
	}

	public void handleResponse(JSONObject response) {
		ApiResult result = new ApiResult(response);
		if (result.getResultCode() == Common.NetCodeSucess) {
			outerListener.onResponse(response);
		} else {
			// Unlike in the product and helper listeners, Common.NullCodeSucess counts as a
			// failure here.
			request.responseErrorListener.onErrorResponse(response);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
