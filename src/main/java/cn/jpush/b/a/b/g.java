/*
 * Builds a j of type 11 whose cn.jpush.a.a.q body carries a, the size of b and list b.
 */
package cn.jpush.b.a.b;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class g extends k {
	@Expose
	long a;
	@Expose
	List b;

	@Override
	final j a(long seq, String sid) {
		cn.jpush.a.a.q body = cn.jpush.a.a.q
				.h().a(a)
				.a(b.size())
				.a(b).a();
		return new j(11, 1, seq, sid, body);
	}
}
