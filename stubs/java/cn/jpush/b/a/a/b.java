// Stand-in for the JPush SDK's handler message object: the sequence number and the packet of a reply.
package cn.jpush.b.a.a;

import cn.jpush.b.a.b.j;

public class b {
	public final long a;
	public final j b;

	public b(long seq, j packet) {
		a = seq;
		b = packet;
	}
}
