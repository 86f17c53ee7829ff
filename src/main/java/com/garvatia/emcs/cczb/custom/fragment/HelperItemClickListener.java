/*
 * Opens the helper detail H5 page for a tapped row. The query is built from the helper id, the
 * community id stored in preferences and the fragment's category parameter.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

class HelperItemClickListener implements AdapterView.OnItemClickListener {
    final HelperListFragment serviceFragment;

    HelperItemClickListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes helperList directly, so the list must match the adapter's rows; the
        // result looks like ?id=X&comid=Y&cate=wx.
        String idParam = "?id=" + serviceFragment.helperList.get(position).getHelperId();
        String communityParam = "&comid=" + PreferenceUtil.getString(serviceFragment.app, "sp_file", "communityId");
        String categoryParam = serviceFragment.getCategoryParam();
        serviceFragment.app.goUrl(serviceFragment.getActivity(), "帮工详情", "projects/helperDetail.html" + idParam + communityParam + categoryParam, 0, null);
    }
}
