/*
 * Builds and queues the banner-or-propaganda picture request. Three query properties go into a
 * RequestInfo, RequestUrlBuilder turns them into the URL, and the reply passes through
 * BannerPicListener before it reaches the caller. Only an application constructor exists, so
 * getApplication returns that application.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

import org.json.JSONObject;

public class BannerPicRequest extends BaseRequest {
	
	public BannerPicRequest(BaseApplication application) {
		super(application);
	}
	
	public void requestBannerOrPropagandaPic(String id, int imageLevel,int imageType, Listener listener) {
		
		RequestInfo reqInfo = new RequestInfo(getApplication());
		// The ints become strings by concatenation; for example, imageLevel 2 is sent as "2".
		reqInfo.addProperty("ImageLevel",imageLevel+"");
		reqInfo.addProperty("ImageType",imageType+"");
		reqInfo.addProperty("Id",id);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Service/GetBannerOrPropagandaPic", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new BannerPicListener(this, listener), errorListener);
		getApplication().getRequestQueue().add(request);
	}
}
