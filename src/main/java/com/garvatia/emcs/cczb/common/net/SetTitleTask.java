/*
 * A Runnable that JsBridge.setTitle posts so the BaseWebViewActivity title changes on the UI
 * thread. Its cast relies on the caller's instanceof check.
 */
package com.garvatia.emcs.cczb.common.net;

import com.garvatia.emcs.cczb.common.BaseWebViewActivity;

class SetTitleTask implements Runnable {
    final JsBridge jsBridge;
    final String title;

    @Override
    public void run() {
        ((BaseWebViewActivity) jsBridge.context).setTitle(title);
    }

    SetTitleTask(JsBridge jsBridge, String title) {
        this.jsBridge = jsBridge;
        this.title = title;
    }
}
