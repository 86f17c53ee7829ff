/*
 * Handles cancellation of the download dialog by means other than its button, such as the back
 * key. The effect is the same: the dialog is dismissed and the manager's cancelled flag is set.
 */
package com.garvatia.emcs.cczb.common.update;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final UpdateManager manager;

    DownloadCancelListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        // 设置取消状态
        manager.cancelled = true;
    }

}
