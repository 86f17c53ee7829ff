/*
 * Timer tick for the phone-login countdown. Each run sends message 1 to the activity's handler,
 * which updates the seconds shown.
 */
package com.garvatia.emcs.cczb.custom.activity;

import java.util.TimerTask;

class PhoneLoginCountdownTask extends TimerTask {
    final PhoneLoginActivity activity;

    PhoneLoginCountdownTask(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);    // send message
    }
}
