/*
 * Forwards the tapped row's position to ProjectListFragment.selectCategory; no other work happens
 * here.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ProjectListFragment listFragment;

    ListItemClickListener(ProjectListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listFragment.selectCategory(position);
    }
}
