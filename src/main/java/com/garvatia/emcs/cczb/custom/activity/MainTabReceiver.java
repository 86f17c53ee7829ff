/*
 * Broadcast receiver bound to a MainActivity that checks the third main tab whenever it receives
 * an intent.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvatia.emcs.cczb.custom.R;

class MainTabReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    MainTabReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so every broadcast delivered here selects the same tab.
        mainActivity.tabGroup.check(R.id.mainTab3);
    }
}
