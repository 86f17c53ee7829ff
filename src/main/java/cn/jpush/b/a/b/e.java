/*
 * Wraps the exposed list in a cn.jpush.a.a.f body inside a j of type 19.
 */
package cn.jpush.b.a.b;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class e extends k {
	@Expose
	List a;

	@Override
	final j a(long seq, String sid) {
		cn.jpush.a.a.f body = cn.jpush.a.a.f.d()
				.a(a).a();
		return new j(19, 1, seq, sid, body);
	}

}
