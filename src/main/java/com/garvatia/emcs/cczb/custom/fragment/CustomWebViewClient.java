/*
 * Routes WebView navigation for WebBaseFragment. tel: links and pages outside the origin of
 * Common.CustomH5URL go to other apps through ACTION_VIEW intents, while same-origin pages load in
 * place. Load errors swap in a bundled error page. Each finished in-app page gets the session key
 * and user id written into localStorage through injected JavaScript.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvatia.emcs.cczb.common.net.Common;

class CustomWebViewClient extends WebViewClient {
    final WebBaseFragment webFragment;

    CustomWebViewClient(WebBaseFragment webFragment) {
        this.webFragment = webFragment;
    }

    /**
     * Returns false for null. If the base URL parses without a host, it falls back to a plain
     * prefix match; otherwise scheme and host must match ignoring case, and the ports must be
     * equal. An omitted port reads as -1, so an explicit :443 does not match a base that leaves
     * the port out.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(Common.CustomH5URL);
        if (base.getHost() == null) {
            return url.startsWith(Common.CustomH5URL);
        }
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 断网或者网络产生异常界面
        view.loadUrl("file:///android_asset/error.html");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {   //电话
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            webFragment.startActivity(intent);
        } else if (isAppPage(url)) {
            view.loadUrl(url);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webFragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Always returns true, so WebView never navigates on its own here; in-app pages load only
        // through the explicit loadUrl above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (isAppPage(url)) {
            // Defines a function and then calls it in a second load, so both localStorage keys are
            // set on the page that just finished.
            view.loadUrl("javascript:function setLocalStorage(){localStorage.SessionKey='" + webFragment.app.getSessionKey() + "';localStorage.UserId='" + webFragment.app.getUserIdString() + "';}");
            view.loadUrl("javascript:setLocalStorage()");
        }
        super.onPageFinished(view, url);
    }
}
