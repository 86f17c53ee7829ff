/*
 * WebViewClient that, after each page load from one of the app's own origins, defines and calls a
 * setLocalStorage script that puts the session key and user id into the page's localStorage. The
 * key names differ depending on isCustomApp, and pages from other origins get nothing. Load errors
 * switch to a bundled error page, and every link stays in the WebView except tel: links, which
 * leave it through a view intent.
 */
package com.garvatia.emcs.cczb.common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvatia.emcs.cczb.common.net.Common;

class PageLoadWebViewClient extends WebViewClient {

    private final BaseWebViewActivity activity;

    PageLoadWebViewClient(BaseWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pages from other origins finish normally, without any session data.
        if(!isAppPage(url)){
            super.onPageFinished(view, url);
            return;
        }
        String sessionKey = activity.application.getSessionKey();
        String userId = activity.application.getUserIdString();
        if(activity.application.isCustomApp()){
            // Custom app pages also receive curLocation from jsApi, stored beside the SessionKey
            // and UserId keys.
            view.loadUrl("javascript:" +
                    "function setLocalStorage(){" +
                    "localStorage.curLocation='" + activity.jsApi.curLocation() +
                    "';localStorage.SessionKey='" + sessionKey +
                    "';localStorage.UserId='" + userId +
                    "';}");
        }else {
            // Otherwise the same two values are stored under HelperSessionKey and HelperId.
            view.loadUrl("javascript:" +
                    "function setLocalStorage(){localStorage.HelperSessionKey='" + sessionKey +
                    "';localStorage.HelperId='" + userId +
                    "';}");
        }
        // Each branch above only defines the function and this second load calls it, so the two
        // loads must stay in this order.
        view.loadUrl("javascript:setLocalStorage()");
        super.onPageFinished(view, url);
    }

    /**
     * A null url is never an app page; any other url matches if it has the same origin as one of
     * the three base URLs.
     */
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return sameOrigin(page, Common.CustomH5URL)
                || sameOrigin(page, Common.ServiceH5URL)
                || sameOrigin(page, Common.BaseURL);
    }

    private static boolean sameOrigin(Uri page, String base) {
        if (base == null || page.getHost() == null || page.getScheme() == null) {
            return false;
        }
        Uri baseUri = Uri.parse(base);
        return baseUri.getHost() != null
                && baseUri.getHost().equalsIgnoreCase(page.getHost())
                && page.getScheme().equalsIgnoreCase(baseUri.getScheme())
                && baseUri.getPort() == page.getPort();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any reported load error replaces the page with error.html from the app's assets.
        view.loadUrl("file:///android_asset/error.html");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel: links go out through an ACTION_VIEW intent. Every other url is loaded in this
        // WebView, and true is returned so the WebView does not hand it elsewhere.
        if(url.startsWith("tel:")){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }else{
            view.loadUrl(url);
        }
        return true;
    }
}
