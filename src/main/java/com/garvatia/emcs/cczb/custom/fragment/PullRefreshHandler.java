/*
 * Pull-to-refresh handler for HelperListFragment that restarts at page 1, empties the list,
 * redraws it, and reloads.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final HelperListFragment serviceFragment;

    PullRefreshHandler(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the fragment's ListView rather than the passed content view, so a pull starts a
        // refresh only when that list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, serviceFragment.serviceListView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        serviceFragment.pageIndex = 1;
        serviceFragment.helperList.clear();
        // Notifying at once shows the empty list while the new first page loads.
        serviceFragment.listAdapter.notifyDataSetChanged();
        serviceFragment.loadData();
    }
}
