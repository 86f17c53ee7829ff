/*
 * Handles the update prompt's confirm button. The prompt is closed first, then showDownloadDialog
 * opens the progress dialog and starts the download thread.
 */
package com.garvatia.emcs.cczb.common.update;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    UpdateConfirmListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 显示下载对话框
        manager.showDownloadDialog();
    }
}
