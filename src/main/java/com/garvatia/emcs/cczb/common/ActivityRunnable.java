package com.garvatia.emcs.cczb.common;

class ActivityRunnable implements Runnable {

    private final BaseWebViewActivity activity;

    ActivityRunnable(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadHomePage();
    }
}
