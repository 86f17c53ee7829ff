/*
 * Closes the community screen after the delay set by the click listener that posted it. It reaches
 * the activity through that listener, sets RESULT_OK without data and finishes.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.app.Activity;

class CommunitySelectFinishRunnable implements Runnable {

    final CommunityItemClickListener listener;

    CommunitySelectFinishRunnable(CommunityItemClickListener listener){
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.activity.setResult(Activity.RESULT_OK);
        listener.activity.finish();
    }
}
