package com.garvatia.emcs.cczb.custom.activity;

import android.os.Handler;
import android.os.Message;

import com.garvatia.emcs.cczb.R;

/**
 * Runs on the thread that built it and drives the once-per-second login SMS countdown.
 */
class PhoneLoginCountdownHandler extends Handler {
    final PhoneLoginActivity activity;

    PhoneLoginCountdownHandler(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // At zero the timer stops, the counter resets to 60, the idle label comes back and
            // revalidating the phone decides if the send text is enabled.
            if (activity.countdownSeconds <= 0) {
                activity.timer.cancel();
                activity.countdownSeconds = 60;
                activity.sendSmsText.setText(activity.getString(R.string.btn_text_get_sms));
                activity.smsHelper.validate();
            } else {
                activity.countdownSeconds--;
                activity.sendSmsText.setEnabled(false);
                // Example: from 60 the first tick shows "59秒".
                activity.sendSmsText.setText(activity.countdownSeconds + "秒");
            }
        }
    }
}
