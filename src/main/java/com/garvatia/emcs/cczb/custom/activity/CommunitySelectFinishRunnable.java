package com.garvatia.emcs.cczb.custom.activity;

import android.app.Activity;

/**
 * Returns RESULT_OK and closes the community screen held by the listener.
 */
class CommunitySelectFinishRunnable implements Runnable {

    final CommunityItemClickListener activity;

    CommunitySelectFinishRunnable(CommunityItemClickListener activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.activity.setResult(Activity.RESULT_OK);
        activity.activity.finish();
    }
}
