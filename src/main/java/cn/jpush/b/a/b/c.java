/*
 * Builds a j of type 10 whose cn.jpush.a.a.m body carries a, list b and the size of b.
 */
package cn.jpush.b.a.b;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class c extends k {
	@Expose
	long a;
	@Expose
	List b;

	@Override
	protected final j a(long seq, String sid) {
		cn.jpush.a.a.m body = cn.jpush.a.a.m
				.h().a(a).a(b)
				.a(b.size()).a();
		return new j(10, 1, seq, sid, body);
	}
}
