// Stand-in for the JPush SDK's JPushInterface: a registration id made at init and kept, tags kept, the push broadcast names.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static final String PREFS = "cn.jpush.android";
	private static final String KEY_REGISTRATION_ID = "registration_id";
	private static final String KEY_TAGS = "tags";

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// 首次初始化时生成注册 id 并保存，同时广播给应用
	public static void init(Context context) {
		// This stub makes the id locally from a random UUID and broadcasts it before returning; in
		// the real SDK, the JPush server assigns it after connecting.
		if (getRegistrationID(context).length() > 0) {
			return;
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		prefs(context).edit().putString(KEY_REGISTRATION_ID, id).commit();
		Intent intent = new Intent(ACTION_REGISTRATION_ID);
		intent.putExtra(EXTRA_REGISTRATION_ID, id);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	public static String getRegistrationID(Context context) {
		return prefs(context).getString(KEY_REGISTRATION_ID, "");
	}

	public static void setTags(Context context, Set<String> tags, TagsCallback callback) {
		Set<String> kept = new HashSet<String>(tags);
		prefs(context).edit().putStringSet(KEY_TAGS, kept).commit();
		// The callback is called at once with 0 and nothing is sent; the real SDK answers later,
		// after the server replies.
		if (callback != null) {
			callback.gotResult(0, kept);
		}
	}

	// for tests: the tags setTags kept
	public static Set<String> getTags(Context context) {
		return prefs(context).getStringSet(KEY_TAGS, new HashSet<String>());
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
