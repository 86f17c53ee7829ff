/*
 * Queues one category-list lookup for a given ServiceCat1Id, built through RequestInfo and
 * RequestUrlBuilder. ServiceCategoryListener filters the reply by result code before the caller's
 * listener runs.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

import org.json.JSONObject;

public class ServiceCategoryRequest extends BaseRequest{
	public ServiceCategoryRequest(BaseApplication application) {
		super(application);
	}
	public void requestServiceCategories(String serviceCat1Id,Listener listener){
		RequestInfo reqInfo = new RequestInfo(getApplication());
		reqInfo.addProperty("ServiceCat1Id", serviceCat1Id);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Service/ServiceCategoryList", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new ServiceCategoryListener(this, listener), errorListener);
		// Only an application constructor exists, so getApplication returns that stored
		// application.
		getApplication().getRequestQueue().add(request);
	}
}
