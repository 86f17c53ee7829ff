/*
 * Handles a failed login request: it prints the Volley error and shows the generic error toast
 * using the application context.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        ToastUtil.showToast(activity.getApplicationContext(), R.string.toast_msg_error);
    }
}
