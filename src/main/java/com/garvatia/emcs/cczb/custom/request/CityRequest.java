/*
 * Queues city-related lookups on the shared Volley queue and works with either an activity or an
 * application. Both methods always ask for page 1 with the given page size. The default-city reply
 * passes through CityListener, while the community reply is handed to the caller's listener
 * directly.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

import org.json.JSONObject;

public class CityRequest extends BaseRequest{
	
	public CityRequest(BaseActivity activity) {
		super(activity);
	}
	
	public CityRequest(BaseApplication application) {
		super(application);
	}
	
	/**
	 * 请求城市列表
	 * @param pageSize
	 * @param listener
	 */
	public void requestDefaultCity(int pageSize,Listener listener){
		RequestInfo reqInfo = new RequestInfo(getApplication());
		reqInfo.addProperty("PageSize", pageSize+"");
		reqInfo.addProperty("PageNo", "1");
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Common/GetDefaultCity", reqInfo);
		// With a null body, Volley's JsonObjectRequest sends a GET; HTTP or network failures go to
		// errorListener instead.
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,new CityListener(this, listener), errorListener);
		getApplication().getRequestQueue().add(request);
	}
	
	/**
	 * 请求小区
	 */
	public void requestCommunityByCityId(int pageSize,Listener listener){
		RequestInfo reqInfo = new RequestInfo(getApplication());
		reqInfo.addProperty("PageSize", pageSize+"");
		reqInfo.addProperty("PageNo", "1");
		// CityId is read from the "sp_file" preferences, so a city id must be saved there before
		// this call.
		reqInfo.addProperty("CityId",PreferenceUtil.getString(getApplication(),"sp_file","cityId"));
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Common/GetCommunityByCityId", reqInfo);
		JsonRequest<JSONObject> request = new JsonObjectRequest(urlBuilder.getUrl(), null,listener, errorListener);
		getApplication().getRequestQueue().add(request);
	}
	
}
