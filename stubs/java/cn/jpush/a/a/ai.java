// Stand-in for the JPush SDK's tag entry of a tags reply: a number, two texts and a long, built by its builder.
package cn.jpush.a.a;

public final class ai {
	private final int d;
	private final String f;
	private final String h;
	private final long j;

	private ai(int d, String f, String h, long j) {
		this.d = d;
		this.f = f;
		this.h = h;
		this.j = j;
	}

	public static Builder r() {
		return new Builder();
	}

	public int d() {
		return d;
	}

	public String f() {
		return f;
	}

	public String h() {
		return h;
	}

	public long j() {
		return j;
	}

	public static final class Builder {
		private int d;
		private String f;
		private String h;
		private long j;

		public Builder a(int d) {
			this.d = d;
			return this;
		}

		public Builder b(String f) {
			this.f = f;
			return this;
		}

		public Builder c(String h) {
			this.h = h;
			return this;
		}

		public Builder a(long j) {
			this.j = j;
			return this;
		}

		public ai a() {
			return new ai(d, f, h, j);
		}
	}
}
