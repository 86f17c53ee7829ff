/*
 * Exposes native actions to web pages as JavaScript-callable methods. Calls read or write keys in
 * the preference file "sp_file", drive the hosting activity's dialog, title and right button, or
 * fire intents and broadcasts inside the app's package. Getters such as getSessionInfo, getCityId
 * and curLocation read the keys that setDefaultAddress, setNativeCacheData and logout write, so
 * pages share state through that file. View changes are handed to SetTitleTask and SetBtnInfoTask
 * through runOnUiThread. Refresh requests go back to the owning screen through the
 * JavaScriptListener.
 */
package com.garvatia.emcs.cczb.common.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.BaseWebViewActivity;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.R;
import com.garvatia.emcs.cczb.common.util.AppVersionUtil;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.common.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js调用Native方法统一接口
 */
public class JsBridge {

    /**
     * Package-visible so SetTitleTask and SetBtnInfoTask can read it and cast it back to
     * BaseWebViewActivity.
     */
    Context context;
    /**
     * Used without a null check by setResumeRefresh and webViewReload, so it must be non-null if
     * pages call either.
     */
    private JavaScriptListener listener;

    public JsBridge(Context context, JavaScriptListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 1.native显示loading loading文字参数
     */
    @JavascriptInterface
    public void showLoading(String loadingText) {
        // When the host is not a BaseActivity, this and dismissLoading do nothing.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showDialog(loadingText);
        }
    }

    /**
     * 2.native取消显示loading
     */
    @JavascriptInterface
    public void dismissLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).cancelDialog();
        }
    }

    /**
     * 3.弹出toast
     */
    @JavascriptInterface
    public void showToast(String text) {
        ToastUtil.showToast(context, text);
    }

    /**
     * 4.设置标题
     */
    @JavascriptInterface
    public void setTitle(String title) {
        // Bridge methods are invoked off the Android UI thread, so the title change is posted with
        // runOnUiThread rather than applied here. A host that is not a BaseWebViewActivity ignores
        // the call.
        if (context instanceof BaseWebViewActivity) {
            ((BaseWebViewActivity) context).runOnUiThread(new SetTitleTask(this, title));
        }
    }

    /**
     * 5.获取应用version
     */
    @JavascriptInterface
    public String version() {
        return AppVersionUtil.getVersionName(context);
    }

    /**
     * 6.获取sessionkey和userid
     */
    @JavascriptInterface
    public String getSessionInfo() {
        // Returns a JSON string such as {"sessionKey":…,"userId":…} built from the values stored
        // at login. A put failure only prints a trace and still returns whatever was added.
        JSONObject object = new JSONObject();

        try {
            object.put("sessionKey", PreferenceUtil.getString(context, "sp_file", "sessionKey"));
            object.put("userId", PreferenceUtil.getString(context, "sp_file", "userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * 7. 设置CityId、CityName、CommunityId、CommunityName
     */
    @JavascriptInterface
    public void setDefaultAddress(String data) {
        // All four keys are required, and each one is saved before the next is read. If
        // CommunityId is missing, CityId and CityName are already stored while CommunityId and
        // CommunityName keep their old values.
        try {
            JSONObject address = new JSONObject(data);
            PreferenceUtil.putString(context, "sp_file", "cityId", address.getString("CityId"));
            PreferenceUtil.putString(context, "sp_file", "cityName", address.getString("CityName"));
            PreferenceUtil.putString(context, "sp_file", "communityId", address.getString("CommunityId"));
            PreferenceUtil.putString(context, "sp_file", "communityName", address.getString("CommunityName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 8.保存键值对到本地缓存
     */
    @JavascriptInterface
    public void setNativeCacheData(String key, String value) {
        // Writes into the same file that holds the session and address, so a page passing a key
        // such as "cityId" changes what getCityId later returns.
        PreferenceUtil.putString(context, "sp_file", key, value);
    }

    /**
     * 8.登出 clear loginname passwd, sessionkey userid
     */
    @JavascriptInterface
    public void logout() {
        // Clears the stored session, login name, password and the ServiceNoSubmit flag before
        // anything is broadcast. Later getSessionInfo calls then no longer see the old values.
        PreferenceUtil.remove(context, "sp_file", "sessionKey");
        PreferenceUtil.remove(context, "sp_file", "userId");
        PreferenceUtil.remove(context, "sp_file", "userName");
        PreferenceUtil.remove(context, "sp_file", "passWord");
        PreferenceUtil.remove(context, "sp_file", "ServiceNoSubmit");

        // The exit broadcast is limited to this package, so only the app's own receivers close
        // their screens.
        Intent intent = new Intent("com.garvatia.emcs.cczb.exit");
        intent.setPackage(BaseApplication.application.getPackageName());
        context.sendBroadcast(intent);

        // Only non-custom apps go on to the login screen; custom apps stop after the broadcast.
        // FLAG_ACTIVITY_NEW_TASK lets the context start the activity even when it is not an
        // activity.
        if (!BaseApplication.application.isCustomApp()) {
            Intent loginIntent = new Intent();
            loginIntent.setAction("com.garvatia.emcs.cczb.login");
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.setPackage(BaseApplication.application.getPackageName());
            context.startActivity(loginIntent);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finish();
            }
        }
    }

    /**
     * 9.获取城市id
     */
    @JavascriptInterface
    public String getCityId() {
        return PreferenceUtil.getString(context, "sp_file", "cityId");
    }


    /**
     * 10.获取小区id
     */
    @JavascriptInterface
    public String getCommunityId() {
        return PreferenceUtil.getString(context, "sp_file", "communityId");
    }

    /**
     * 11.跳转本地登陆界面
     */
    @JavascriptInterface
    public void needLogin() {
        // Unlike logout, this clears no stored credentials and sends no exit broadcast. It only
        // opens the login screen in this package and closes the current page, and it does nothing
        // when the host is not a BaseActivity.
        if (this.context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) this.context;

            Intent intent = new Intent();
            intent.setAction("com.garvatia.emcs.cczb.login");
            intent.setPackage(baseActivity.application.getPackageName());
            baseActivity.startActivity(intent);

            baseActivity.finish();
        }
    }

    /**
     * 12.返回上个界面
     */
    @JavascriptInterface
    public void popView() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).finish();
        }
    }

    /**
     * 13.跳转新界面，参数为WebViewPushInfo的json
     */
    @JavascriptInterface
    public void pushView(String json) {
        // The JSON is mapped by Gson onto WebViewPushInfo's fields and passed whole as the
        // "webviewpushinfo" extra, which CommonWebViewActivity reads to set up the new page.
        // Gson's parse errors are not caught here.
        Gson gson = new Gson();
        WebViewPushInfo newView = gson.fromJson(json, WebViewPushInfo.class);
        Intent i = new Intent();
        i.setClass(context, CommonWebViewActivity.class);
        i.putExtra("webviewpushinfo", newView);
        context.startActivity(i);
    }

    /**
     * 14.设置右侧按钮
     */
    @JavascriptInterface
    public void setBtnInfo(String json) {
        // The JSON is parsed on the bridge thread, and only the activity update is posted to the
        // UI thread. Malformed input only prints a trace and leaves the button unchanged.
        try {
            JSONObject pushViewInfo = new JSONObject(json);
            if (context instanceof BaseWebViewActivity) {
                ((BaseWebViewActivity) context).runOnUiThread(new SetBtnInfoTask(this, pushViewInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 15.setResumeRefresh
     */
    @JavascriptInterface
    public void setResumeRefresh() {
        // Tells the owning screen to refresh on its next resume; this bridge keeps no flag itself.
        listener.isResumeRefresh(true);
    }

    /**
     * 16.获取当前的位置信息。
     * 格式：{CityId, CityName, CommunityId, CommunityName}
     */
    @JavascriptInterface
    public String curLocation() {
        // Uses the same capitalised keys that setDefaultAddress takes, so a page can send this
        // result back unchanged.
        JSONObject locationInfo = new JSONObject();
        try {
            locationInfo.put("CityId", PreferenceUtil.getString(context, "sp_file", "cityId"));
            locationInfo.put("CityName", PreferenceUtil.getString(context, "sp_file", "cityName"));
            locationInfo.put("CommunityId", PreferenceUtil.getString(context, "sp_file", "communityId"));
            locationInfo.put("CommunityName", PreferenceUtil.getString(context, "sp_file", "communityName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return locationInfo.toString();
    }

    /**
     * 17。微信分享朋友圈 {"title":"{0}", "desc":"{1}", "url":"{2}", "shareid":"{3}"}
     */
    @JavascriptInterface
    public void startWeChatTimeline(String json) {
        // All four fields are required. A missing one means nothing is shared, and flag 1 selects
        // the timeline in sendShare.
        try {
            JSONObject info = new JSONObject(json);
            String title = info.getString("title");
            String desc = info.getString("desc");
            String url = info.getString("url");
            String shareId = info.getString("shareid");
            sendShare(1, title, desc, url, shareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 18。微信分享给朋友 {"title":"{0}", "desc":"{1}", "url":"{2}", "shareid":"{3}"}
     */
    @JavascriptInterface
    public void startWeChatFriend(String json) {
        // Same fields as the timeline share, but flag 0 sends the share to a single contact.
        try {
            JSONObject friendShareInfo = new JSONObject(json);
            String title = friendShareInfo.getString("title");
            String desc = friendShareInfo.getString("desc");
            String url = friendShareInfo.getString("url");
            String shareId = friendShareInfo.getString("shareid");
            sendShare(0, title, desc, url, shareId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param flag 是分享给朋友(0)，还是发布到朋友圈(1)
     */
    private void sendShare(int flag, String title, String desc, String url, String shareID) {
        // Does not call the WeChat SDK itself. It starts whichever activity in this package
        // handles the share action and passes the text, URL, share id, flag and the share_icon
        // drawable id as extras.
        Intent shareIntent = new Intent();
        shareIntent.putExtra("app_id", "YOUR_WECHAT_SHARE_APP_ID");
        shareIntent.putExtra("title", title);
        shareIntent.putExtra("flag", flag);//flag //是分享给朋友(0)，还是发布到朋友圈(1)
        shareIntent.putExtra("description", desc);
        shareIntent.putExtra("url", url);
        shareIntent.putExtra("WeChatShareId", shareID);
        shareIntent.putExtra("resId", R.mipmap.share_icon);
        shareIntent.setPackage(BaseApplication.application.getPackageName());
        shareIntent.setAction("com.garvatia.emcs.cczb.share");
        context.startActivity(shareIntent);
    }

    /**
     * 19。微信支付 {"partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"}
     */
    @JavascriptInterface
    public void startWeChatPayment(String json) {
        try {
            JSONObject payInfo = new JSONObject(json);

            // 创建微信API实例
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_PAY_APP_ID");

            // Maps the lowercase JSON keys onto PayReq fields, for example "prepayid" to prepayId
            // and "package" to packageValue. The appId matches the one the API was created with,
            // and any missing key aborts before a request is built.
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_PAY_APP_ID";
            request.partnerId = payInfo.getString("partnerid");
            request.prepayId = payInfo.getString("prepayid");
            request.packageValue = payInfo.getString("package");
            request.nonceStr = payInfo.getString("noncestr");
            request.timeStamp = payInfo.getString("timestamp");
            request.sign = payInfo.getString("sign");

            // If checkArgs rejects the request, nothing is sent and nothing is logged.
            if (request.checkArgs()) {
                // Only whether the request was handed off is logged here; the payment result
                // itself does not come back through this method.
                boolean result = msgApi.sendReq(request);
                AppointmentLogger.log("pay status: " + result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送退出广播，并携带要选择的订单tab
     */
    @JavascriptInterface
    public void gotoMyOrders(String select_value) {
        Intent intent = new Intent("com.garvatia.emcs.cczb.exit");
        // The page passes the tab as a string, which StringUtil.parseInt turns into the int extra
        // read by the exit broadcast's receivers.
        intent.putExtra("select_value", StringUtil.parseInt(select_value));
        intent.setPackage(BaseApplication.application.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送退出广播，并跳转到主界面
     */
    @JavascriptInterface
    public void gotoMyInfos() {
        Intent intent = new Intent("com.garvatia.emcs.cczb.exit");
        intent.setPackage(BaseApplication.application.getPackageName());
        context.sendBroadcast(intent);

        // After the exit broadcast has closed the app's screens, the main service screen is opened
        // through its action with the "pass" extra set to false.
        Intent gotoMyOrders = new Intent();
        gotoMyOrders.setAction("com.garvatia.emcs.cczb.service.main");
        Bundle bundle = new Bundle();
        bundle.putBoolean("pass", false);
        gotoMyOrders.putExtras(bundle);
        context.startActivity(gotoMyOrders);

        // Finishes the bridge's own page as well, in case it does not handle the exit broadcast
        // itself.
        if (context instanceof BaseActivity) {//结束当前的界面
            ((BaseActivity) context).finish();
        }
    }

    /**
     * 供Html刷新页面
     */
    @JavascriptInterface
    public void webViewReload() {
        // Reload is left to the listener, which owns the WebView.
        listener.webViewReload();
    }


}
