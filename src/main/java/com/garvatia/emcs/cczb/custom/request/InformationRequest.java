/*
 * Queues one paged information-list lookup. The page index and size go into a RequestInfo,
 * RequestUrlBuilder forms the URL, and InformationListener filters the reply by result code before
 * the caller gets it.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

import org.json.JSONObject;

public class InformationRequest extends BaseRequest{
	
	public InformationRequest(BaseApplication application) {
		super(application);
	}
	
	public void requestInformationList(int pageIndex,int pageSize,Listener listener){
		RequestInfo reqInfo = new RequestInfo(getApplication());
		// Both ints are sent as decimal strings; for example, pageIndex 1 and pageSize 20 become
		// "1" and "20".
		reqInfo.addProperty("PageIndex",pageIndex+"");
		reqInfo.addProperty("PageSize",pageSize+"");
		
		RequestUrlBuilder builder = new RequestUrlBuilder("api/Information/GetInformationList",reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(builder.getUrl(),null,new InformationListener(this,listener),errorListener);
		getApplication().getRequestQueue().add(request);
	}

}
