/*
 * Load-more handler for HelperListFragment: it advances to the next page and requests it. The
 * response appends rows, since only page 1 clears the list.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

class LoadMoreListener implements LoadMoreHandler {
    final HelperListFragment serviceFragment;

    LoadMoreListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        serviceFragment.pageIndex++;
        serviceFragment.loadData();
    }
}
