/*
 * Casts one reply, takes its j message and dispatches on the message type in msg.a. Types 13 and
 * 14 get their bodies rebuilt and are posted to the given Handler as what 7501 and 7502, each
 * paired with the sequence number. Types 1 and 2 call a_2.a with true or false. Each non-null
 * message then has its raw content bytes passed to cn.jpush.android.util.a.a.
 */
package cn.jpush.b.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.a.a.af;
import cn.jpush.a.a.ai;
import cn.jpush.a.a.ak;
import cn.jpush.a.a.al;
import cn.jpush.a.a.ao;
import cn.jpush.android.a_2;
import cn.jpush.android.util.ab;

import java.util.Iterator;

public final class n {

	private static final String[] z;

	// decodes the obfuscated string table with a rolling five-value XOR key
	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int key;
				switch (pos % 5) {
				case 0:
					key = 58;
					break;
				case 1:
					key = 20;
					break;
				case 2:
					key = 67;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 79;
					break;
				}
				chars[pos] = (char) (key ^ chars[pos]);
			}
			decoded[index] = new String(chars).intern();
		}
		z = decoded;
	}

	public static void a(Context ctx, Handler h,
			cn.jpush.b.a.a.h resp, byte[] content) {
		cn.jpush.b.a.a.c ack = (cn.jpush.b.a.a.c) resp;

		j msg = ack.a();
		// A null message stops here and skips the content call at the end.
		if (msg == null) {
			ab.e();
		}else{
			int msgType = msg.a;
			long seq = ack.e().a();
	
			ab.b(z[4], new StringBuilder(z[2])
					.append(msgType).append(z[5]).append(seq).toString());
	
			switch (msgType) {
			case 14:
				a(h, seq, msg);
				break;
			case 1:
				af response = msg.f;
				// A null response or a non-zero d() skips a_2.a(true), but the break still reaches
				// the content call below.
				if (response == null || response.d() != 0) {
					ab.b();
					break;
				}
				
				ab.b();
				a_2.a(true);
				break;
			case 2:
				ab.b();
				a_2.a(false);
				cn.jpush.android.helpers.i.c(ctx);
				break;
			case 13:
				ao info = (ao) msg.e;
				new StringBuilder(z[7]).append(seq)
						.append(z[3]).append(info.d());

				ab.b();

				msg.e = ao.t().a(info.d()).a(info.f()).b(info.h())
						.c(info.j()).a();

				Message.obtain(h, 7501, new cn.jpush.b.a.a.b(seq, msg)).sendToTarget();
				break;
			default:
				break;
			}
			cn.jpush.android.util.a.a(ctx, z[8], z[6], content);
		}
	}

	/**
	 * Rebuilds the type-14 body tag by tag through fresh builders, stores it back in msg.e and
	 * posts it as what 7502.
	 */
	private static void a(Handler h, long seq,
			j msg) {
		String old = z[1];
		new StringBuilder(old).append(seq);

		ab.b();
		ak tags = (ak) msg.e;

		al _tags = ak
				.e();
		for (Iterator it = tags.b().iterator(); it.hasNext();) {
			ai tag = (ai) it.next();
			new StringBuilder(z[0]).append(tag.h());
			ab.a();

			_tags.a(ai.r().c(tag.h()).a(tag.j())
					.a(tag.d()).b(tag.f()).a());
		}

		msg.e = _tags.a();

		Message.obtain(h, 7502, new cn.jpush.b.a.a.b(seq, msg)).sendToTarget();
	}

}
