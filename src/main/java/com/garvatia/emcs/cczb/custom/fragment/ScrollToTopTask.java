package com.garvatia.emcs.cczb.custom.fragment;

/**
 * Posted by scrollToTop. 33 is the value of View.FOCUS_UP, so fullScroll goes to the top.
 */
class ScrollToTopTask implements Runnable {

    ScrollToTopTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.scrollView.fullScroll(33);
    }

    final HomeFragment homeFragment;
}
