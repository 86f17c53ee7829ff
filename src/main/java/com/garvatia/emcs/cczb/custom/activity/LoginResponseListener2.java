package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONObject;

/**
 * Volley success listener for the login request; it only reacts when the server reports a
 * non-success result code.
 */
class LoginResponseListener2 implements Response.Listener {
    final LoginActivity loginActivity;

    LoginResponseListener2(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Object o) {
        handleLoginResponse((JSONObject) o);
    }

    public void handleLoginResponse(JSONObject jsonObject) {
        ApiResult result = new ApiResult(jsonObject);

        // A result code of 1 means success; anything else shows the server's message as a warning
        // toast.
        if (result.getResultCode() != 1) {
            ToastUtil.showWarningToast(loginActivity.getApplicationContext(), result.getResultMsg());
        }
    }
}
