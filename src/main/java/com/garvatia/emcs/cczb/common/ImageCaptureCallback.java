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
        Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = BaseWebViewActivity.createPhotoFile();
        activity.photoUri = Uri.fromFile(photoFile);
        intent1.putExtra("output", activity.photoUri);
        activity.startActivityForResult(intent1, 4);
    }
}
