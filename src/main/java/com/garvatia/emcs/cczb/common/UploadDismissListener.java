/*
 * When the upload dialog closes, answers the pending file callback for the active path so the
 * page's file input is not left waiting. A callback that is already null is skipped, and the field
 * is nulled after answering.
 */
package com.garvatia.emcs.cczb.common;

import android.content.DialogInterface;
import android.net.Uri;

class UploadDismissListener implements DialogInterface.OnDismissListener {

    private final BaseWebViewActivity activity;

    UploadDismissListener(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.ANDROID_Version == 5) {
            if (activity.mUploadMessageForAndroid5 != null) {
                // An empty array reports that no files were chosen, while the older callback is
                // given null instead.
                activity.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                activity.mUploadMessageForAndroid5 = null;
            }
        } else {
            if (activity.mUploadMessage != null) {
                activity.mUploadMessage.onReceiveValue(null);
                activity.mUploadMessage = null;
            }
        }
    }
}
