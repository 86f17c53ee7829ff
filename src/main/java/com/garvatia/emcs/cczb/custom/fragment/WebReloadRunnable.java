/*
 * Runnable posted by WebBaseFragment.webViewReload that loads the fragment's start URL again, the
 * base H5 address plus its path.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.garvatia.emcs.cczb.common.net.Common;

class WebReloadRunnable implements Runnable {
    final WebBaseFragment webFragment;

    WebReloadRunnable(WebBaseFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void run() {
        webFragment.webView.loadUrl(Common.CustomH5URL + webFragment.getUrlPath());
    }
}
