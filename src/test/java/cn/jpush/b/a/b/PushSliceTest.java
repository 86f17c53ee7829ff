/*
 * Robolectric tests that feed packets built from the cn.jpush types into n.a and read back what
 * reaches a main-looper Handler, then check that c builds its packet from its own fields. The
 * reply messages are expected to carry rebuilt copies of the bodies, not the objects passed in.
 */
package cn.jpush.b.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.a.a.ai;
import cn.jpush.a.a.ak;
import cn.jpush.a.a.ao;
import cn.jpush.a.a.m;
import cn.jpush.b.a.a.b;

@RunWith(RobolectricTestRunner.class)
public class PushSliceTest {

	final List<Message> posted = new ArrayList<Message>();
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The looper recycles a message after handleMessage returns, so a copy is stored.
			posted.add(Message.obtain(msg));
		}
	};

	private Message dispatch(long seq, j packet) {
		n.a(RuntimeEnvironment.getApplication(), handler, new cn.jpush.b.a.a.c(seq, packet), new byte[12]);
		// Runs the messages posted to the main looper so the handler sees them before the last one
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		// null when nothing has been posted yet; otherwise the newest message, which may come from
		// an earlier call.
		return posted.isEmpty() ? null : posted.get(posted.size() - 1);
	}

	@Test
	public void tagsAndMessageRepliesReachTheHandlerRebuilt() {
		ak tags = ak.e().a(ai.r().a(3).b("city").c("430100").a(99L).a())
				.a(ai.r().a(4).b("vip").c("gold").a(100L).a()).a();
		Message tagsMsg = dispatch(21L, new j(14, 1, 21L, "sid", tags));
		assertEquals(7502, tagsMsg.what);
		b tagsReply = (b) tagsMsg.obj;
		assertEquals(21L, tagsReply.a);
		ak rebuilt = (ak) tagsReply.b.e;
		// Expects a new body object whose fields match the original, checked one by one below.
		assertNotSame(tags, rebuilt);
		assertEquals(2, rebuilt.b().size());
		ai first = rebuilt.b().get(0);
		assertEquals(3, first.d());
		assertEquals("city", first.f());
		assertEquals("430100", first.h());
		assertEquals(99L, first.j());
		assertEquals("gold", rebuilt.b().get(1).h());

		ao text = ao.t().a(555L).a(2).b("title").c("您有新的订单").a();
		Message textMsg = dispatch(22L, new j(13, 1, 22L, "sid", text));
		assertEquals(7501, textMsg.what);
		b textReply = (b) textMsg.obj;
		assertEquals(22L, textReply.a);
		ao copy = (ao) textReply.b.e;
		assertNotSame(text, copy);
		assertEquals(555L, copy.d());
		assertEquals(2, copy.f());
		assertEquals("title", copy.h());
		assertEquals("您有新的订单", copy.j());

		// login and logout replies change the connection state and post nothing
		dispatch(23L, new j(1, 1, 23L, "sid", new cn.jpush.a.a.af(0)));
		dispatch(24L, new j(2, 1, 24L, "sid", null));
		assertEquals(2, posted.size());
	}

	@Test
	public void requestBuildsItsPacket() {
		c request = new c();
		request.a = 77L;
		request.b = Arrays.asList("430100", "vip");
		j packet = request.a(9L, "session-1");
		assertEquals(10, packet.a);
		assertEquals(1, packet.b);
		assertEquals(9L, packet.c);
		assertEquals("session-1", packet.d);
		m body = (m) packet.e;
		assertEquals(77L, body.b());
		// assertSame: the list is expected to be passed through by reference, not copied, while
		// its size is reported separately.
		assertSame(request.b, body.c());
		assertEquals(2, body.d());
	}
}
