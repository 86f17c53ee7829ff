/*
 * Wraps the exposed list in a cn.jpush.a.a.b body inside a j of type 18.
 */
package cn.jpush.b.a.b;

import com.google.gson.jpush.annotations.Expose;

import java.util.List;

public class a extends k {
	@Expose
	List a;

	@Override
	final j a(long seq, String sid) {
		cn.jpush.a.a.b body = cn.jpush.a.a.b.d()
				.a(a).a();
		return new j(18, 1, seq, sid, body);
	}

}
