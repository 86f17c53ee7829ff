/*
 * Handles the phone-login response. On the success code it shows a toast and stores SessionKey and
 * UserId in the application. It then returns RESULT_OK and finishes. Any other code shows the
 * login-failed toast.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONObject;

class PhoneLoginResponseListener implements Response.Listener<JSONObject> {

    final PhoneLoginActivity activity;

    PhoneLoginResponseListener(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ApiResult result = new ApiResult(response);
        try {
            if (result.getResultCode() == Common.NetCodeSucess) {
                ToastUtil.showInfoToast(activity, R.string.toast_info_login_success);
                // Both values are read before the result is set, so a missing key skips setResult
                // and finish.
                activity.application.setSessionKeyAndUserid(((JSONObject)result.getResultValue()).getString("SessionKey"), ((JSONObject) result.getResultValue()).getString("UserId"));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                ToastUtil.showInfoToast(activity, R.string.toast_info_login_fail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the progress dialog on every path, including failure and error.
        activity.cancelDialog();
    }
}
