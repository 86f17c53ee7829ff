package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

/**
 * Posted by scrollToTop; fullScroll with View.FOCUS_UP goes to the top.
 */
class ScrollToTopTask implements Runnable {

    ScrollToTopTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.scrollView.fullScroll(View.FOCUS_UP);
    }

    final HomeFragment homeFragment;
}
