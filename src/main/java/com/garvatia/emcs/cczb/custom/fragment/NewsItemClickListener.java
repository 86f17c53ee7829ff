package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.custom.model.Information;

/**
 * Opens the detail page of the tapped news item, passing its informationId in the query string.
 */
@SuppressWarnings("cast")
class NewsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    NewsItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes newsList directly. This relies on the adapter showing that list
        // unfiltered and in the same order.
        this.homeFragment.app.goUrl(homeFragment.getActivity(), "资讯详情", (new StringBuilder()).append("index/newsDetail.html?id=").append(((Information) homeFragment.newsList
            .get(position)).getInformationId()).toString(), 0, "");
    }

    final HomeFragment homeFragment;
}
