/*
 * Issues the sign-in call: addSignIn builds the URL, queues a Volley JsonObjectRequest on the
 * application's request queue, and routes its response through SignInResponseListener, which
 * splits success from API errors.
 */
package com.garvatia.emcs.cczb.custom.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;

public class SignInRequest extends BaseRequest {
    public SignInRequest(BaseApplication application){
        super(application);
    }

    public void addSignIn(Response.Listener listener){
        RequestInfo requestInfo=new RequestInfo(getApplication());
        RequestUrlBuilder urlBuilder=new RequestUrlBuilder("api/Customer/AddSignInBean",requestInfo);
        // A null request body makes Volley send a GET.
        JsonObjectRequest jr=new JsonObjectRequest(urlBuilder.getUrl(),null,new SignInResponseListener(this,listener),errorListener);
        getApplication().getRequestQueue().add(jr);
    }
}
