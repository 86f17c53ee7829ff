/*
 * Handles the forgot-password send-code response. On the success code it shows a toast, starts the
 * countdown and saves VerifyCodeId as the activity's sessionToken.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPasswordSendCodeResponseListener implements Response.Listener<JSONObject>{

    final ForgetPasswordActivity activity;

    ForgetPasswordSendCodeResponseListener(ForgetPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ApiResult result = new ApiResult(response);
        if (result.getResultCode() == Common.NetCodeSucess) {
            ToastUtil.showInfoToast(activity, R.string.toast_info_send_sms_success);
            // The countdown starts before the id is read, so it runs even if VerifyCodeId is
            // missing.
            activity.startCountdown();
            try {
                activity.sessionToken = ((JSONObject)result.getResultValue()).getString("VerifyCodeId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Closes the progress dialog on every response, success or not.
        activity.cancelDialog();
    }
}
