/*
 * A Runnable that JsBridge.setBtnInfo posts to the UI thread. It reads the button text, icon name
 * and event from the parsed JSON and applies them to the web-view activity's right button.
 */
package com.garvatia.emcs.cczb.common.net;

import com.garvatia.emcs.cczb.common.BaseWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

class SetBtnInfoTask implements Runnable {
    final JsBridge jsBridge;
    final JSONObject pushViewInfo;

    @Override
    public void run() {
        // The cast relies on setBtnInfo having checked that the context is a BaseWebViewActivity
        // before posting.
        BaseWebViewActivity webViewActivity = (BaseWebViewActivity) jsBridge.context;
        // All three keys are required. If any is missing, setRightBtnInfo is not called and the
        // error is only printed.
        try {
            String btntext = pushViewInfo.getString("btntext");
            String iconname = pushViewInfo.getString("iconname");
            String btnevent = pushViewInfo.getString("btnevent");
            webViewActivity.setRightBtnInfo(btntext, iconname, btnevent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    SetBtnInfoTask(JsBridge jsBridge, JSONObject pushViewInfo) {
        this.jsBridge = jsBridge;
        this.pushViewInfo = pushViewInfo;
    }
}
