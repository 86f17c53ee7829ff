// Stand-in for the JPush SDK's request body of a list (built by request cn.jpush.b.a.b.a, type 18): holds the list set on its builder.
package cn.jpush.a.a;

import java.util.List;

public final class b {
	private final List list;

	private b(List list) {
		this.list = list;
	}

	public static Builder d() {
		return new Builder();
	}

	public List c() {
		return list;
	}

	public static final class Builder {
		private List list;

		public Builder a(List list) {
			this.list = list;
			return this;
		}

		public b a() {
			return new b(list);
		}
	}
}
