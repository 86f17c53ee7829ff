// Stand-in for the JPush SDK's packet: type, version, sequence, session id and body (a login reply also as f).
package cn.jpush.b.a.b;

import cn.jpush.a.a.af;

public class j {
	public final int a;
	public final int b;
	public final long c;
	public final String d;
	public Object e;
	public final af f;

	public j(int type, int version, long seq, String sid, Object body) {
		a = type;
		b = version;
		c = seq;
		d = sid;
		e = body;
		f = body instanceof af ? (af) body : null;
	}
}
