/*
 * Called on a reset-password response. It shows the reset-success toast and closes the screen
 * without reading the response body.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONObject;

class ForgetPasswordResetResponseListener implements Response.Listener<JSONObject> {

    final ForgetPasswordActivity activity;

    ForgetPasswordResetResponseListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ToastUtil.showInfoToast(activity, R.string.toast_info_reset_password_success);
        activity.finish();
    }
}
