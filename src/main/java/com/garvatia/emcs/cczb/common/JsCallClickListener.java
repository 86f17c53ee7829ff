/*
 * Click handler that runs a script fixed at construction in the activity's WebView, by loading it
 * as a javascript: URL.
 */
package com.garvatia.emcs.cczb.common;

import android.view.View;

class JsCallClickListener implements View.OnClickListener {

    private final BaseWebViewActivity activity;
    private final String script;

    JsCallClickListener(BaseWebViewActivity activity, String script){
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void onClick(View v) {
        activity.webView.loadUrl("javascript:" + script);
    }
}
