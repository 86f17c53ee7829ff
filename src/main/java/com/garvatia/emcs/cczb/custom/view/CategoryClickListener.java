/*
 * Handles a tap in the category list by making the tapped category the only checked and selected
 * one, going back to the first page, emptying the goods grid and asking GoodsListLayout to load
 * that category's goods.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {

    final GoodsListLayout owner;
    CategoryClickListener(GoodsListLayout layout) {
        owner = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Every check is cleared first, so at most one category is checked at a time.
        for (int i = 0; i < owner.categories.size(); i++) {
            owner.categories.get(i).setCheck(false);
        }
        owner.selectedCategory = owner.categories.get(position);
        // Setting both counters to 1 makes the response replace the goods list instead of adding
        // to it.
        owner.pageNum = 1;
        owner.currentPage = 1;
        owner.gridView.onRefreshComplete();
        owner.goods.clear();
        owner.categoryAdapter.notifyDataSetChanged();
        owner.goodsAdapter.notifyDataSetChanged();
        owner.categories.get(position).setCheck(true);
        owner.loadGoods(owner.selectedCategory.getCategoryId());
    }
}
