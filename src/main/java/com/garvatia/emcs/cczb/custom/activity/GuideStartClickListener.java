/*
 * On the guide's start button it marks the guide as shown, opens MainActivity and finishes the
 * guide so back does not return to it.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.Intent;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.app.setGuideShown();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
