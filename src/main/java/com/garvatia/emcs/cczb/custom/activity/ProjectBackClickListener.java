/*
 * The back control on ProjectAndHelpersActivity simply finishes the activity.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.view.View;

class ProjectBackClickListener implements View.OnClickListener {

    final ProjectAndHelpersActivity activity;

    ProjectBackClickListener(ProjectAndHelpersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
