/*
 * Confirm handler of the rationale dialog. It sends the runtime permission request with the
 * requester's permission and request code, so onPermissionResult can match the result.
 */
package com.garvatia.emcs.cczb.common.util;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

class PermissionRationaleListener implements DialogInterface.OnClickListener {
    PermissionRationaleListener(PermissionRequester requester) {
        this.requester = requester;
    }

    final PermissionRequester requester;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.activity.requestPermissions(new String[] { requester.permission }, requester.requestCode);
    }
}
