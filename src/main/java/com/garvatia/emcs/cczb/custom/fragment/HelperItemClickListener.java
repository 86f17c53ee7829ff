package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

/**
 * Opens the tapped helper's detail page with its id, community and category.
 */
class HelperItemClickListener implements AdapterView.OnItemClickListener {
    final HelperListFragment serviceFragment;

    HelperItemClickListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes helperList directly, so the list and the adapter must stay in step.
        String para1 = "?id=" + serviceFragment.helperList.get(position).getHelperId();
        String para2 = "&comid=" + PreferenceUtil.getString(serviceFragment.app, "sp_file", "communityId");
        String para3 = serviceFragment.getCategoryParam();
        serviceFragment.app.goUrl(serviceFragment.getActivity(), "帮工详情", "projects/helperDetail.html" + para1 + para2 + para3, 0, null);
    }
}
