// Stand-in for the JPush SDK's pushed-message reply body: an id, a type and two texts, built by its builder.
package cn.jpush.a.a;

public final class ao {
	private final long d;
	private final int f;
	private final String h;
	private final String j;

	private ao(long d, int f, String h, String j) {
		this.d = d;
		this.f = f;
		this.h = h;
		this.j = j;
	}

	public static Builder t() {
		return new Builder();
	}

	public long d() {
		return d;
	}

	public int f() {
		return f;
	}

	public String h() {
		return h;
	}

	public String j() {
		return j;
	}

	public static final class Builder {
		private long d;
		private int f;
		private String h;
		private String j;

		public Builder a(long d) {
			this.d = d;
			return this;
		}

		public Builder a(int f) {
			this.f = f;
			return this;
		}

		public Builder b(String h) {
			this.h = h;
			return this;
		}

		public Builder c(String j) {
			this.j = j;
			return this;
		}

		public ao a() {
			return new ao(d, f, h, j);
		}
	}
}
