// Stand-in for the JPush SDK's helper run after a push logout: the stand-in keeps no connection, so nothing to close.
package cn.jpush.android.helpers;

import android.content.Context;

public final class i {

	public static void c(Context context) {
	}
}
