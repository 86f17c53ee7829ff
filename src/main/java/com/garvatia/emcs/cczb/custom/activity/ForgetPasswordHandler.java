/*
 * Shows the verification countdown on the forgot-password send-code text. Each message's obj is
 * shown as the label, whether the countdown is running or has ended.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Handler;
import android.os.Message;

import com.garvatia.emcs.cczb.custom.service.VerifyCodeTimer;

class ForgetPasswordHandler extends Handler {

    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == VerifyCodeTimer.IN_RUNNING) {
            activity.sendSmsText.setText(msg.obj.toString());
        } else if (msg.what == VerifyCodeTimer.END_RUNNING) {
            activity.sendSmsText.setText(msg.obj.toString());
            // Once the countdown ends, the phone is validated again, and that check decides
            // whether the send text is enabled.
            activity.smsHelper.validate();
        }
    }
}
