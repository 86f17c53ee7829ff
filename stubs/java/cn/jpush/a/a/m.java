// Stand-in for the JPush SDK's request body of a number, a list and its size (built by request cn.jpush.b.a.b.c, type 10): holds what its builder was given.
package cn.jpush.a.a;

import java.util.List;

public final class m {
	private final long number;
	private final List list;
	private final int count;

	private m(long number, List list, int count) {
		this.number = number;
		this.list = list;
		this.count = count;
	}

	public static Builder h() {
		return new Builder();
	}

	public long b() {
		return number;
	}

	public List c() {
		return list;
	}

	public int d() {
		return count;
	}

	public static final class Builder {
		private long number;
		private List list;
		private int count;

		public Builder a(long number) {
			this.number = number;
			return this;
		}

		public Builder a(List list) {
			this.list = list;
			return this;
		}

		public Builder a(int count) {
			this.count = count;
			return this;
		}

		public m a() {
			return new m(number, list, count);
		}
	}
}
