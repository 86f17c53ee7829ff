// Stand-in for the JPush SDK's login reply body: its result code (0 is success).
package cn.jpush.a.a;

public final class af {
	private final int code;

	public af(int code) {
		this.code = code;
	}

	public int d() {
		return code;
	}
}
