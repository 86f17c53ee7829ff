/*
 * Turns timer ticks into the register send-code button label. Each message 1 lowers
 * countdownSeconds and shows it. The next tick after zero ends the countdown.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Handler;
import android.os.Message;

import com.garvatia.emcs.cczb.R;

class RegisterCountdownHandler extends Handler {

    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // At zero: stop the timer, reset to 60, restore the button label and revalidate the
            // phone.
            if (activity.countdownSeconds <= 0) {
                activity.countdownTimer.cancel();
                activity.countdownSeconds = 60;
                activity.sendCodeButton.setText(activity.getString(R.string.btn_text_get_sms));
                activity.phoneValidator.validate();
            } else {
                // From 60 the first tick shows "59秒"; the tick that shows "0秒" is followed one
                // second later by the reset.
                activity.countdownSeconds--;
                // Kept disabled during the countdown even if the phone is still valid.
                activity.sendCodeButton.setEnabled(false);
                activity.sendCodeButton.setText(activity.countdownSeconds + "秒");
            }
        }
    }
}
