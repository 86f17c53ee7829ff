/*
 * On the exit broadcast, finishes its activity and opens the login screen through an implicit
 * action; unlike ExitBroadcastReceiver it checks no flag. Calling startActivity after finish still
 * works, because finish only schedules the close.
 */
package com.garvatia.emcs.cczb.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginRedirectReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    LoginRedirectReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("com.garvatia.emcs.cczb.exit".equals(intent.getAction())){
            final Intent loginIntent = new Intent();
            activity.finish();
            loginIntent.setAction("com.garvatia.emcs.cczb.login");
            activity.startActivity(loginIntent);
        }
    }
}
