/*
 * Stores the tapped row's position as the selected index in the DropMenuLayout's adapter, where
 * getSelectedIndex, getSelectedValue and getSelectedLabel read it back.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.view.View;
import android.widget.AdapterView;

class DropMenuItemClickListener implements AdapterView.OnItemClickListener {

    final DropMenuLayout owner;

    DropMenuItemClickListener(DropMenuLayout dropMenuLayout) {
        owner = dropMenuLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        owner.adapter.setSelectedIndex(position);
    }
}
