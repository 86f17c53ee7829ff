/*
 * Applies a project choice in HelperListFragment. It reads the ServiceProduct tagged on the
 * clicked view, shows its name on the tab, closes the menu, and resets to page 1 with an empty
 * list. It then starts a refresh and loads.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;

class ServiceTabClickListener implements View.OnClickListener {
    final HelperListFragment serviceFragment;

    ServiceTabClickListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onClick(View v) {
        // Precondition: the clicked view carries a ServiceProduct tag under selected_goods; the
        // next line dereferences it.
        serviceFragment.selectedService = (ServiceProduct) v.getTag(R.id.selected_goods);
        serviceFragment.dropDownMenu.setTabText(serviceFragment.selectedService.getServiceProductName());
        serviceFragment.dropDownMenu.closeMenu();
        serviceFragment.pageIndex = 1;
        serviceFragment.helperList.clear();
        serviceFragment.refreshLayout.autoRefresh();
        serviceFragment.loadData();
    }
}
