package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvatia.emcs.cczb.common.util.ToastUtil;
import com.garvatia.emcs.cczb.custom.R;

/**
 * Volley error listener for the push registration sent after login; transport failures show a
 * fixed failure message rather than server text.
 */
class PushRegisterErrorListener implements Response.ErrorListener {
    final LoginActivity loginActivity;

    PushRegisterErrorListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The stack trace goes to the log. The user sees only the fixed string resource.
        volleyError.printStackTrace();
        // The application context keeps the toast from holding a reference to the activity.
        ToastUtil.showToast(loginActivity.getApplicationContext(), R.string.msg_login_failed);
    }
}
