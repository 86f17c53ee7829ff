/*
 * Default WebChromeClient behaviour that holds the owning WebBaseFragment; it overrides no
 * callbacks.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.webkit.WebChromeClient;

class CustomWebChromeClient extends WebChromeClient {
    final WebBaseFragment webFragment;

    CustomWebChromeClient(WebBaseFragment webFragment) {
        this.webFragment = webFragment;
    }
}
