/*
 * Handles the register send-code response. On the success code it shows a toast and starts the
 * countdown. It then stores VerifyCodeId for the later registration.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSendCodeResponseListener implements Response.Listener<JSONObject> {
    RegisterActivity activity;

    RegisterSendCodeResponseListener(RegisterActivity activity){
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
            // Called before VerifyCodeId is read, so the countdown runs even if the id is missing.
            activity.startCountdown();
            try {
                activity.verifyCodeId = ((JSONObject)result.getResultValue()).getString("VerifyCodeId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Closes the sending dialog for every result code.
        activity.cancelDialog();
    }
}
