/*
 * Routes each sign-in response by the API result code in its JSON body. Success reaches the
 * listener passed to addSignIn; anything else reaches the owning SignInRequest's
 * responseErrorListener.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response;

import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;

import org.json.JSONObject;

class SignInResponseListener implements Response.Listener<JSONObject> {
    final SignInRequest owner;
    final Response.Listener listener;

    SignInResponseListener(SignInRequest owner, Response.Listener listener) {
        this.owner=owner;
        this.listener=listener;
    }

    public void handleResponse(JSONObject response){
        ApiResult result=new ApiResult(response);
        //如果api返回值不是成功（1），说明对应为错误
        if(result.getResultCode()==Common.NetCodeSucess){
            listener.onResponse(response);
        }else{
            // Volley calls onResponse for every HTTP success, so this branch is what turns a
            // failed API result into an error callback.
            owner.responseErrorListener.onErrorResponse(response);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

}
