// Stand-in for the JPush SDK's connection state: whether the push login is in effect.
package cn.jpush.android;

public final class a_2 {
	private static volatile boolean loggedIn;

	public static void a(boolean loggedIn) {
		a_2.loggedIn = loggedIn;
	}
}
