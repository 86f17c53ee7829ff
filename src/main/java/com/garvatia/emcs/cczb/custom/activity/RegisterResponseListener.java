/*
 * Called on a registration response. It shows the success toast and returns RESULT_OK with the
 * phone number under "phoneNum". Then it finishes without reading the response body.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONObject;

class RegisterResponseListener implements Response.Listener<JSONObject> {

    RegisterActivity activity;

    RegisterResponseListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ToastUtil.showInfoToast(activity, R.string.toast_info_register_success);
        Intent intent = new Intent();
        // This is the number captured when the code was sent.
        intent.putExtra("phoneNum", activity.phoneNum);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
