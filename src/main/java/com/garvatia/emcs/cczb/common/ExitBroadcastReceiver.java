/*
 * Finishes its activity when the exit broadcast arrives, but only while the activity's initialized
 * flag is false. Broadcasts with any other action are ignored.
 */
package com.garvatia.emcs.cczb.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitBroadcastReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ExitBroadcastReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("com.garvatia.emcs.cczb.exit".equals(intent.getAction()) && !activity.initialized){
            activity.finish();
        }
    }
}
