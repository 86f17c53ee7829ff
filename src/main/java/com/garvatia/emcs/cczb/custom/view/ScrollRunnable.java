/*
 * Scrolls the goods grid, reached through the listener's own owner, by -1 pixel over 10 ms.
 */
package com.garvatia.emcs.cczb.custom.view;

class ScrollRunnable implements Runnable{

    final GoodsResponseListener owner;

    ScrollRunnable(GoodsResponseListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.gridView.getRefreshableView().smoothScrollBy(-1, 10);
    }
}
