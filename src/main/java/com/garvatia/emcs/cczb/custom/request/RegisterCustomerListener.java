/*
 * Stands between Volley and the caller for a RegisterRequest call: Volley passes the parsed JSON
 * body to onResponse, which delegates to handleResponse.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response;

import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

/**
 * Same rule as RegisterVerifyCodeListener: code 1 reaches the caller's listener, every other code reaches
 * the owner's error listener.
 */
class RegisterCustomerListener implements Response.Listener<JSONObject> {
    final RegisterRequest owner;
    final Response.Listener listener;

    RegisterCustomerListener(RegisterRequest owner,Response.Listener listener) {
        this.owner=owner;
        this.listener=listener;
    }

    public void handleResponse(JSONObject response){
        // The result code comes from an ApiResult built over the body.
        ApiResult result=new ApiResult(response);
        //如果api返回值不是成功（1），说明对应为错误
        if(result.getResultCode()==Common.NetCodeSucess){
            listener.onResponse(response);
        }else{
            // Volley calls onResponse for any HTTP success, so without this branch a body
            // reporting failure would reach the caller as success.
            owner.responseErrorListener.onErrorResponse(response);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

}
