/*
 * Runnable that calls the activity's loadHomePage on whatever thread runs it.
 */
package com.garvatia.emcs.cczb.common;

class LoadHomePageRunnable implements Runnable {

    private final BaseWebViewActivity activity;

    LoadHomePageRunnable(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadHomePage();
    }
}
