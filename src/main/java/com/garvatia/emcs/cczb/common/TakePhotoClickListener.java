/*
 * Click handler for the camera option: on the version-5 path it first requests storage permission,
 * otherwise it opens the camera directly.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

    private final BaseWebViewActivity activity;

    TakePhotoClickListener(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ANDROID_Version == 5) {
            activity.requestStoragePermission();
        } else {
            activity.openCamera();
        }
    }
}
