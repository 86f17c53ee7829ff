/*
 * Click handler that picks the file source from the activity's ANDROID_Version flag. When
 * FileChooserChromeClient has set the flag to 5, it opens the file chooser; otherwise it opens the
 * image picker.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class ChooseFileClickListener implements View.OnClickListener {

    private final BaseWebViewActivity activity;

    ChooseFileClickListener(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ANDROID_Version == 5) {
            activity.openFileChooser();
        } else {
            activity.openImagePicker();
        }
    }
}
