// Stand-in for the JPush SDK's reply read from the push connection: its header holds the sequence number.
package cn.jpush.b.a.a;

public class h {
	private final Head head;

	public h(long seq) {
		head = new Head(seq);
	}

	public Head e() {
		return head;
	}

	public static class Head {
		private final long seq;

		Head(long seq) {
			this.seq = seq;
		}

		public long a() {
			return seq;
		}
	}
}
