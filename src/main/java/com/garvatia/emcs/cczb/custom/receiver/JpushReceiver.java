/*
 * Receives JPush broadcasts, logs each one with its extras, and posts a system notification for
 * custom messages. onReceive dispatches on the intent action; only ACTION_MESSAGE_RECEIVED leads
 * to showNotification, which wraps the stack from buildPushIntents in a PendingIntent. Tapping the
 * notification restarts the task at MainActivity with the message-center web view on top. All
 * other actions are only logged.
 */
package com.garvatia.emcs.cczb.custom.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private BaseApplication application;
	
	// 打印所有的 intent extra 数据
	private static String extrasToString(Bundle bundle) {
        // Each value is read with the getter for its type: the notification ID as int, the
        // connection flag as boolean, JPush's extra as a JSON string, and every other key as a
        // string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra adds no lines; the loop moves on to the next key.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // Each JSON key gets its own line, e.g. {"a":1,"b":"x"} yields value: [a - 1]
                    // and value: [b - x].
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String extraKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                extraKey + " - " +json.optString(extraKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged; lines from other keys stay and the loop continues.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    
    // 显示通知，点击后打开消息中心
    private void showNotification(Context context, Bundle bundle) {
        // getActivities starts the array in order, so intents[0] sits at the bottom of the back
        // stack and intents[1] is shown; FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // with this request code.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //这里传过去了intent，一种跳转到一种intent的东西
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, buildPushIntents(context), PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_notification)
                .setTicker("消息")
                .setContentTitle("消息")
                .setContentText("您有一条新消息！")
                .setContentIntent(pendingIntent)
                .setNumber(1)
                .getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //Can be clear
        // The fixed ID 1 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(1, notification);
    }

    /**
     * Index 0 relaunches MainActivity as the root of a fresh task, index 1 opens
     * CommonWebViewActivity on the relative page user/systemNotify.html above it.
     */
    Intent[] buildPushIntents(Context context){
        Intent[] intents=new Intent[2];
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        Intent webIntent = new Intent(context, CommonWebViewActivity.class);
        WebViewPushInfo info=new WebViewPushInfo();
        info.setTitle("消息中心");
        info.setUrl("user/systemNotify.html");
        info.setBtndisplay(0);
        info.setBtntext(null);
        // The page description travels under the key "webviewpushinfo"; whatever reads it must use
        // the same key.
        webIntent.putExtra("webviewpushinfo", info);
        intents[1] = webIntent;
        return intents;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        application=BaseApplication.application;
        // extrasToString runs for every broadcast, before the action is inspected, even for
        // unhandled actions.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // The message and bundle don't change what is shown, which is always the same fixed
            // title and text.
            showNotification(context,bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads the state from the intent, with false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

	}

}
