/*
 * Handles the Cancel button of the download progress dialog. It dismisses the dialog and sets the
 * manager's shared cancelled flag, which getUpdateManager clears again.
 */
package com.garvatia.emcs.cczb.common.update;

import android.content.DialogInterface;

class DownloadCancelClickListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    DownloadCancelClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 设置取消状态
        manager.cancelled = true;
    }

}
