/*
 * Base for fragments that show one H5 page in a WebView. Subclasses supply the title and a path
 * that is appended to Common.CustomH5URL. onCreateView inflates the layout and finds the views;
 * onActivityCreated then runs onBeforeWebInit, initWebView and onAfterWebInit in that order. As
 * the JavaScriptListener behind the AndroidApi bridge, the fragment can reload the start URL or
 * flag the page for reloading on resume.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.net.JavaScriptListener;
import com.garvatia.emcs.cczb.common.net.JsBridge;
import com.garvatia.emcs.cczb.custom.R;

public abstract class WebBaseFragment extends BaseFragment implements JavaScriptListener {
    /**
     * Set through isResumeRefresh; while it is true, every onResume reloads the current page.
     */
    protected boolean needsRefresh = false;
    TextView titleView;

    WebView webView;
    View rootView;
    BaseApplication app;

    public abstract String getTitleText();

    public abstract String getUrlPath();

    @Override
    public void webViewReload() {
        // JavaScript interface calls arrive off the UI thread, and WebView must be used on the UI
        // thread, so the reload is posted there.
        getActivity().runOnUiThread(new WebReloadRunnable(this));
    }

    @Override
    public void isResumeRefresh(boolean refresh) {
        // whether to reload the page when resuming
        this.needsRefresh = refresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload repeats the page currently shown, whereas webViewReload returns to the start URL.
        if (this.needsRefresh) {
            // reload webview
            webView.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web_base, container, false);
        this.webView = (WebView) rootView.findViewById(R.id.web_view);
        // INVISIBLE hides the header but keeps its space in the layout.
        rootView.findViewById(R.id.headFrame).setVisibility(View.INVISIBLE);

        this.app = (BaseApplication) getActivity().getApplication();
        this.titleView = (TextView) rootView.findViewById(R.id.group_content);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onBeforeWebInit();
        initWebView();
        onAfterWebInit();
    }

    public void initWebView() {
        // Relies on titleView and webView having been set in onCreateView.
        this.titleView.setText(getTitleText());
        this.webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，需要设置webview可执行javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024); //缓存最多可以有8M
        String appCachePath = getActivity().getApplication().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.setWebViewClient(new CustomWebViewClient(this));
        // The start URL is the base H5 address followed by the subclass path; CustomWebViewClient
        // treats pages on that origin as in-app pages.
        webView.loadUrl(Common.CustomH5URL + getUrlPath());

        // Exposes the bridge to page scripts under the name AndroidApi.
        webView.addJavascriptInterface(new JsBridge(getContext(), this), "AndroidApi");
    }

    /**
     * Empty hook that runs before initWebView.
     */
    public void onBeforeWebInit() {

    }

    /**
     * Empty hook that runs after initWebView.
     */
    public void onAfterWebInit() {

    }

}
