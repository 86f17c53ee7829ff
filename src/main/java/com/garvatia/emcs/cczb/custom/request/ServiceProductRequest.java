/*
 * Queues the two service lookups, the product list and the helper search, on the application's
 * Volley queue. Each method copies its string arguments unchanged into a RequestInfo and lets
 * RequestUrlBuilder form the URL. Each also wraps the caller's listener in a result-code filter
 * that accepts Common.NullCodeSucess as well. Only the product-list method returns its request.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.RequestQueue;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

public class ServiceProductRequest extends BaseRequest {
	
	public ServiceProductRequest(BaseApplication application) {
		super(application);
	}

	/**
	 * The page index and size are strings here and are passed on without parsing, unlike the int
	 * parameters of the city and information requests.
	 */
	public JsonObjectRequest requestServiceProductList(String serviceCat1Id,String serviceCat2Id, String communityId,String pageIndex, String pageSize, Listener listener) { 
		RequestInfo reqInfo = new RequestInfo(getApplication());
		reqInfo.addProperty("ServiceCat1Id",serviceCat1Id);
		reqInfo.addProperty("ServiceCat2Id",serviceCat2Id);
		reqInfo.addProperty("CommunityId",communityId);
		reqInfo.addProperty("PageIndex",pageIndex);
		reqInfo.addProperty("PageSize",pageSize);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Service/GetServiceProductList", reqInfo);
		RequestQueue requestQueue = getApplication().getRequestQueue();
		JsonObjectRequest request = new JsonObjectRequest(urlBuilder.getUrl(), null,new ServiceProductListener(this, listener), errorListener);
		requestQueue.add(request);
		// The returned request is already queued; the caller can keep it, for example to call
		// Volley's cancel on it.
		return request;
	}
	
	public void requestHelperByCondition(String serviceCat1Id, String productId,String communityId, String sortType,String pageIndex, String pageSize, Listener listener) { 
		RequestInfo reqInfo = new RequestInfo(getApplication());
		reqInfo.addProperty("ServiceCat1Id",serviceCat1Id);
		reqInfo.addProperty("ProductId",productId);
		reqInfo.addProperty("CommunityId",communityId);
		reqInfo.addProperty("SortType",sortType);
		reqInfo.addProperty("PageIndex",pageIndex);
		reqInfo.addProperty("PageSize",pageSize);
		RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Service/GetHelperByCondition", reqInfo);
		RequestQueue requestQueue = getApplication().getRequestQueue();
		// HelperListener is used here instead of ServiceProductListener, although both accept the
		// same two result codes.
		JsonObjectRequest request = new JsonObjectRequest(urlBuilder.getUrl(), null,new HelperListener(this, listener), errorListener);
		requestQueue.add(request);
	}
}
