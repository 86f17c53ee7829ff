package com.garvatia.emcs.cczb.custom.view;

import android.widget.GridView;

/**
 * Scrolls the grid by -1 pixel over 10 ms, a small nudge after new rows appear.
 */
class ScrollRunnable implements Runnable{

    final GoodsResponseListener owner;

    ScrollRunnable(GoodsResponseListener listener) {
        super();
        owner = listener;
    }

    @Override
    public void run() {
        ((GridView) owner.owner.gridView.getRefreshableView()).smoothScrollBy(-1, 10);
    }
}
