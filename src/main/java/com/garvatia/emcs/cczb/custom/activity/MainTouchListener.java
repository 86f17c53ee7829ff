/*
 * Touch listener that gates a view on login state. While the app reports no login, it consumes
 * every touch and opens LoginActivity when the finger lifts. Once the user is logged in, touches
 * pass through to the view.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {
    final MainActivity mainActivity;

    MainTouchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        final boolean handled;
        if (!mainActivity.app.isLogin()) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP) { // jump to login upon touching
                Intent intent = new Intent(mainActivity, LoginActivity.class);
                mainActivity.startActivity(intent);
            }
            // Consuming down and move events as well stops the view reacting to them while logged
            // out.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
