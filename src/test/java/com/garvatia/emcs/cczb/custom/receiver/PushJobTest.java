/*
 * Sends a JPush custom-message broadcast to the app and checks the notification posted under id 1:
 * its small icon, auto-cancel, and a content intent that stacks two activities. MainActivity sits
 * at the bottom with the task cleared, and CommonWebViewActivity is on top. The top activity is
 * then started from its saved intent, and its WebView must load the system-notification page under
 * Common.CustomH5URL.
 */
package com.garvatia.emcs.cczb.custom.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class PushJobTest extends AppTest {

	@Test
	public void customMessageNotifiesAndOpensMessageCenterAboveMain() {
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		push.putExtra(JPushInterface.EXTRA_MESSAGE, "您的订单已派单");
		push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderId\":\"88\"}");
		// Limits delivery to this app's own package, so only its receivers get the broadcast.
		push.setPackage(app().getPackageName());
		app().sendBroadcast(push);
		// Delivers the queued broadcast; without idling the main looper, the checks below could
		// run before the notification exists.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertNotNull(notification);
		assertEquals(R.mipmap.ic_notification, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		List<Intent> intents = Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
		// Two saved intents mean the PendingIntent holds an activity stack, with index 0 at the
		// bottom.
		assertEquals(2, intents.size());
		assertEquals(MainActivity.class.getName(), intents.get(0).getComponent().getClassName());
		assertTrue((intents.get(0).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertEquals(CommonWebViewActivity.class.getName(), intents.get(1).getComponent().getClassName());
		CommonWebViewActivity center = Robolectric.buildActivity(CommonWebViewActivity.class, intents.get(1)).setup().get();
		WebView page = (WebView) center.findViewById(R.id.webView);
		assertEquals(Common.CustomH5URL + "user/systemNotify.html", shadowOf(page).getLastLoadedUrl());
	}
}
