/*
 * Applies the sort-menu choice in HelperListFragment. It shows the selected label on the tab,
 * closes the menu, and resets to page 1 with an empty list before starting an automatic refresh.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

class DropMenuCloseListener implements View.OnClickListener {
    final HelperListFragment serviceFragment;

    DropMenuCloseListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onClick(View v) {
        serviceFragment.dropDownMenu.setTabText(serviceFragment.sortMenu.getSelectedLabel());
        serviceFragment.dropDownMenu.closeMenu();
        serviceFragment.pageIndex = 1;
        serviceFragment.helperList.clear();
        serviceFragment.refreshLayout.autoRefresh();
    }
}
