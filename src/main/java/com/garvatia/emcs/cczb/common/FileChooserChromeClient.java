/*
 * Handles the WebView's file-input requests. It marks the activity as using the version-5 path,
 * keeps the page's callback and shows the upload dialog.
 */
package com.garvatia.emcs.cczb.common;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserChromeClient extends WebChromeClient {

    private final BaseWebViewActivity activity;

    FileChooserChromeClient(final BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Android 版本 5.0以上
        activity.ANDROID_Version = 5;
        activity.mUploadMessageForAndroid5 = filePathCallback;
        activity.showUploadDialog();
        // Returning true means this code now owns the callback, which must be answered once later.
        return true;
    }
}
