/*
 * Handles a tap on a community row. It marks the row checked and stores the community's id and
 * name under "sp_file". It then refreshes the header and closes the screen one second later.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.model.Community;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {

    final CommunitySelectActivity activity;

    CommunityItemClickListener(CommunitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position != 0) {
            Community comm = activity.adapter.getCommunity(position - 1);
            // Runs before the tapped community is checked, so nothing refresh() resets can clear
            // this check.
            activity.refresh();
            comm.setCheck(true);
            activity.adapter.notifyDataSetChanged();
            PreferenceUtil.putString(activity, "sp_file", "communityId", comm.getId());
            PreferenceUtil.putString(activity, "sp_file", "communityName", comm.getName());
            activity.headerView.refreshCommunityName();
            // Closes through CommunitySelectFinishRunnable after 1000 ms, and the checked row
            // stays on screen until then.
            new Handler().postDelayed(new CommunitySelectFinishRunnable(this), 1000);
        }

    }
}
