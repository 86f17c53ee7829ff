/*
 * Handles a login response by storing the SessionKey and UserId from the result in the
 * application. It then sets tag "1" and registers for push.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ApiResult result = new ApiResult(response);

        try {
            activity.application.setSessionKeyAndUserid(((JSONObject)result.getResultValue()).getString("SessionKey"),
                    ((JSONObject)result.getResultValue()).getString("UserId"));
            // Runs only after both values were read, so a missing SessionKey or UserId skips the
            // tag and push steps.
            activity.setTag("1");
            activity.pushRegister();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Finishes the login screen in every case, even when the JSON read failed.
        activity.finish();
    }
}
