/*
 * Scrolls the service grid up by one pixel over 10 ms; ServiceListResponseListener posts this
 * after it adds new data.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.widget.GridView;

class ServiceListScrollRunnable implements Runnable {
    final ServiceListResponseListener responseListener;

    ServiceListScrollRunnable(ServiceListResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        GridView gridView = responseListener.listFragment.serviceGrid.getRefreshableView();
        gridView.smoothScrollBy(-1, 10);
    }
}
