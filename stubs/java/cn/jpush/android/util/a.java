// Stand-in for the JPush SDK's reply report: logs the size of each reply handled.
package cn.jpush.android.util;

import android.content.Context;
import android.util.Log;

public final class a {

	public static void a(Context context, String tag, String what, byte[] content) {
		Log.v(tag, what + (content == null ? 0 : content.length));
	}
}
