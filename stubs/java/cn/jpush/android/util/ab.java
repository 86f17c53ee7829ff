// Stand-in for the JPush SDK's logger: the calls without text log nothing.
package cn.jpush.android.util;

import android.util.Log;

public final class ab {

	public static void a() {
	}

	public static void b() {
	}

	public static void e() {
	}

	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}
}
