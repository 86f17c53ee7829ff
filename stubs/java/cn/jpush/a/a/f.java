// Stand-in for the JPush SDK's request body of a list (built by request cn.jpush.b.a.b.e, type 19): holds the list set on its builder.
package cn.jpush.a.a;

import java.util.List;

public final class f {
	private final List list;

	private f(List list) {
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

		public f a() {
			return new f(list);
		}
	}
}
