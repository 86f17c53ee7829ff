/*
 * Opens the news detail page for a tapped grid cell. The cell's position is used as an index into
 * HomeFragment.newsList, and that entry's InformationId becomes the id query parameter.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    NewsItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.homeFragment.app.goUrl(homeFragment.getActivity(), "资讯详情", "index/newsDetail.html?id=" + homeFragment.newsList.get(position).getInformationId(), 0, "");
    }

    final HomeFragment homeFragment;
}
