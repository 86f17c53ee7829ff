/*
 * Handles the goods grid's two pull gestures: pulling down reloads page 1 of the selected category
 * and replaces the list, and pulling up loads page pageNum and appends it.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener
        implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final GoodsListLayout owner;

    RefreshListener(GoodsListLayout layout) {
        owner = layout;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        owner.pageNum = 1;
        owner.currentPage = 1;
        owner.loadGoods(owner.selectedCategory.getCategoryId());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        owner.currentPage = owner.pageNum;
        // The pending request is cancelled first, so Volley does not deliver its reply alongside
        // the new one.
        if (owner.request != null) {
            owner.request.cancel();
        }
        owner.loadGoods(owner.selectedCategory.getCategoryId());
    }
}
