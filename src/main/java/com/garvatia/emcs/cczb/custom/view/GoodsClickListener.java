/*
 * Passes a tapped product to the GoodsListLayout's close listener: the product is stored on the
 * tapped view under the tag key R.id.selected_goods, and then that listener is called with the
 * view.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.R;

class GoodsClickListener implements AdapterView.OnItemClickListener {

        final GoodsListLayout owner;

        GoodsClickListener(GoodsListLayout layout) {
            owner = layout;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            view.setTag(R.id.selected_goods, owner.goods.get(position));
            if(owner.closeListener != null) {
                owner.closeListener.onClick(view);
            }
        }
    }
