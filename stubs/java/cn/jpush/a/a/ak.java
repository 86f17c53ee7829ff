// Stand-in for the JPush SDK's tags reply body: its tag entries (ai), built by al.
package cn.jpush.a.a;

import java.util.List;

public final class ak {
	private final List<ai> tags;

	ak(List<ai> tags) {
		this.tags = tags;
	}

	public static al e() {
		return new al();
	}

	public List<ai> b() {
		return tags;
	}
}
