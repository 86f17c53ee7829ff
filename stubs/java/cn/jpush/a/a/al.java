// Stand-in for the JPush SDK's builder of the tags reply body (ak): collects tag entries.
package cn.jpush.a.a;

import java.util.ArrayList;
import java.util.List;

public final class al {
	private final List<ai> tags = new ArrayList<ai>();

	public al a(ai tag) {
		tags.add(tag);
		return this;
	}

	public ak a() {
		return new ak(new ArrayList<ai>(tags));
	}
}
