/*
 * Generic web screen configured entirely by a WebViewPushInfo passed in the launching intent.
 * getUrl gives the base class that info's URL, and onCreate sets the title and can show a
 * right-hand button whose click runs the info's script. pushInfo is package-visible so that
 * ButtonEventClickListener can read it.
 */
package com.garvatia.emcs.cczb.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.common.util.StringUtil;

public class CommonWebViewActivity extends BaseWebViewActivity{

    WebViewPushInfo pushInfo;

    private TextView rightButton;

    @Override
    public String getUrl() {
        return pushInfo.getUrl();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, so the layout already exists during
        // the base class's setup.
        setContentView(R.layout.activity_common_webview);
        super.onCreate(savedInstanceState);
        pushInfo = (WebViewPushInfo) getIntent().getSerializableExtra("webviewpushinfo");
        // With no push info there is nothing to show, so the activity closes. finish does not stop
        // onCreate, so the else branch is what keeps the rest from running with a null pushInfo.
        if(pushInfo == null){
            finish();
        }else {
            init((WebView) findViewById(R.id.webView));
            setTitle(pushInfo.getTitle());
            rightButton = (TextView) findViewById(R.id.tv_right);
            // The button is shown only when the display flag equals the second entry of
            // WebViewPushInfo.DISPLAY. Otherwise it keeps its layout visibility and gets no
            // listener.
            if(pushInfo.getBtndisplay() == WebViewPushInfo.DISPLAY[1]){
                rightButton.setVisibility(View.VISIBLE);
                if(StringUtil.isNotEmpty(pushInfo.getBtntext())){
                    rightButton.setText(pushInfo.getBtntext());
                }else{
                    // With no text, the button shows the drawable whose resource id is btnbg.
                    // getDrawable(int) needs API 21, hence the TargetApi on onCreate.
                    rightButton.setBackground(getDrawable(pushInfo.getBtnbg()));
                }
                rightButton.setOnClickListener(new ButtonEventClickListener(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Tells the page it is being closed before the base teardown runs.
        webView.loadUrl("javascript:viewWillPop();");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to the base class's permissionHelper instead of calling super.
        permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }
}
