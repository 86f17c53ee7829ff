/*
 * Once permission is granted, starts a camera capture into a new photo file. The file's Uri is
 * stored on the activity so the later result can refer to it.
 */
package com.garvatia.emcs.cczb.common;

import android.content.Intent;
import android.net.Uri;

import com.garvatia.emcs.cczb.common.util.PermissionCallback;

import java.io.File;

class ImageCaptureCallback implements PermissionCallback {

    private final BaseWebViewActivity activity;

    ImageCaptureCallback(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = BaseWebViewActivity.createPhotoFile();
        activity.photoUri = Uri.fromFile(photoFile);
        // "output" is the extra key the image capture intent reads for where to save the picture.
        intent.putExtra("output", activity.photoUri);
        activity.startActivityForResult(intent, BaseWebViewActivity.PHOTO_RESULTCODE_FOR_ANDROID_5);
    }
}
