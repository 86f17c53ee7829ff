/*
 * Receives radio-group selection changes for MainActivity; the callback body is empty, so a
 * selection change does nothing through this listener.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.widget.RadioGroup;

import com.garvatia.emcs.cczb.custom.adapter.SelectionListener;

class MainRadioGroupListener extends SelectionListener {
    final MainActivity mainActivity;

    MainRadioGroupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSelectionChanged(RadioGroup group, int checkedId, int position) {

    }
}
