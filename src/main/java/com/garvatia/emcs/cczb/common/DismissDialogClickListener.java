/*
 * Closes the activity's upload dialog on click and clears the field, so later checks see no
 * dialog. A dialog that is already null is ignored.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    private final BaseWebViewActivity activity;

    DismissDialogClickListener(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.uploadDialog != null) {
            activity.uploadDialog.dismiss();
            activity.uploadDialog = null;
        }
    }
}
