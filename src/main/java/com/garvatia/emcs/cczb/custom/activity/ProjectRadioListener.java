/*
 * Option listener for ProjectAndHelpersActivity. Its onOptionChanged body is empty, so a change of
 * option does nothing here.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.widget.RadioGroup;

import com.garvatia.emcs.cczb.custom.adapter.SelectionListener;

class ProjectRadioListener extends SelectionListener {

    final ProjectAndHelpersActivity activity;

    ProjectRadioListener(ProjectAndHelpersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOptionChanged(RadioGroup group,
                                int checkedId,
                                int previousCheckedId) {

    }
}
