/*
 * Volley success callback for the default-city request. A response that ApiResult reports as a
 * failure goes to the request's responseErrorListener; anything else reaches the caller's
 * listener.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.garvatia.emcs.cczb.common.net.ApiResult;

import org.json.JSONObject;

class CityListener implements Listener<JSONObject>{

	final CityRequest request;
	final Listener listener;
	CityListener(CityRequest caller,Listener listener){
		request=caller;
		this.listener=listener;
	}
	
	public void handleResponse(JSONObject response) {
		ApiResult result=new ApiResult(response);
		// 处理异常情况：服务器提示操作失败
		if(result.isFailure()) {
			request.responseErrorListener.onErrorResponse(response);
			// The return keeps a failed response from also reaching the caller.
			return;
		}
		listener.onResponse(response);
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
}
