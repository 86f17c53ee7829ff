package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONObject;

/**
 * Volley success listener for the push registration sent after login; it only reacts when the
 * server reports a non-success result code.
 */
class PushRegisterResponseListener implements Response.Listener<JSONObject> {
    final LoginActivity loginActivity;

    PushRegisterResponseListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject jsonObject) {
        // ApiResult reads the result code and message from the raw response JSON.
        ApiResult result = new ApiResult(jsonObject);

        // A result code of 1 means success; anything else shows the server's message as a warning
        // toast.
        if (result.getResultCode() != Common.NetCodeSucess) {
            // On success nothing is shown, so the user only hears about push registration when it
            // fails.
            ToastUtil.showWarningToast(loginActivity.getApplicationContext(), result.getResultMsg());
        }
    }
}
