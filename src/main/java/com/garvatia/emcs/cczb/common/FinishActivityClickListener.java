/*
 * Click handler that finishes the activity it was built with, closing that screen.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;
    FinishActivityClickListener(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
