/*
 * Shows the order list web page as a tab, giving WebBaseFragment the page path and title it asks
 * for.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvatia.emcs.cczb.custom.R;

public class OrderListFragment extends WebBaseFragment {
    public OrderListFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super.onCreateView, so the flag is already true while the base class
        // builds the view.
        needsRefresh = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUrlPath() {
        return "order/orderList.html";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.user_tab_order);
    }
}
