/*
 * Click handler for the update prompt's "later" button; it only dismisses the dialog and leaves
 * every field of the manager unchanged.
 */
package com.garvatia.emcs.cczb.common.update;

import android.content.DialogInterface;

class CancelUpdateListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    CancelUpdateListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
