/*
 * Click handler for the right title button that runs the push info's button-event script in the
 * activity's WebView as a javascript: URL.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class ButtonEventClickListener implements View.OnClickListener {

    private final CommonWebViewActivity activity;

    ButtonEventClickListener(CommonWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:" + activity.pushInfo.getBtnevent());
    }
}
