// Stand-in for the JPush SDK's reply wrapper: a reply carrying a packet (null when its body could not be read).
package cn.jpush.b.a.a;

import cn.jpush.b.a.b.j;

public class c extends h {
	private final j packet;

	public c(long seq, j packet) {
		super(seq);
		this.packet = packet;
	}

	public j a() {
		return packet;
	}
}
