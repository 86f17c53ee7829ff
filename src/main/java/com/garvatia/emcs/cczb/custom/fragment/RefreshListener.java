/*
 * Connects the grid's pull gestures to paging. Pulling down restarts at page 1. Pulling up cancels
 * any request in flight and asks for page pageIndex. Both reload the selected category.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    RefreshListener(ProjectListFragment projectListFragment) {
        this.serviceFragment = projectListFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // No cancel here, unlike pull-up, so an earlier request may still deliver.
        serviceFragment.pageIndex = 1;
        serviceFragment.nextPage = 1;
        serviceFragment.loadServices(serviceFragment.selectedCategory.getCategoryId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        serviceFragment.nextPage = serviceFragment.pageIndex;
        if (serviceFragment.request != null)
            serviceFragment.request.cancel();
        serviceFragment.loadServices(serviceFragment.selectedCategory.getCategoryId());
    }

    final ProjectListFragment serviceFragment;
}
