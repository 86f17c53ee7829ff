package com.garvatia.emcs.cczb.custom.activity;

import java.util.TimerTask;

/**
 * Timer tick for the register countdown. Each run posts message 1 to the activity's
 * countdownHandler instead of touching views from the timer thread.
 */
class RegisterCountdownTask extends TimerTask {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownHandler.sendEmptyMessage(1);    // send message
    }
}
