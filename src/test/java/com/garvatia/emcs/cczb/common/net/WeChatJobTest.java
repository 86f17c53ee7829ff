/*
 * Tests the WeChat payment and share calls a web page makes through JsBridge, reading the last
 * request handed to the WeChat API through WXAPIFactory.getLastReq. Payment fields from the page's
 * JSON are expected on the PayReq, and shares go through ShareActivity, which sends a
 * SendMessageToWX request.
 */
package com.garvatia.emcs.cczb.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.ShareActivity;
import com.garvatia.emcs.cczb.common.WebJobTest;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class WeChatJobTest extends AppTest {

	@Test
	public void payAnswersUnpaidAndIncompleteOrderIsNotSent() {
		CommonWebViewActivity page = WebJobTest.open("支付", "order/pay.html");
		JsBridge api = WebJobTest.bridge(page);
		// Cleared so the first log under MakeAppointment belongs to this payment.
		ShadowLog.clear();
		api.startWeChatPayment("{\"partnerid\":\"1900000109\",\"prepayid\":\"wx-prepay-1\",\"package\":\"Sign=WXPay\","
				+ "\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"C380BEC2\"}");
		PayReq pay = (PayReq) WXAPIFactory.getLastReq();
		assertEquals("wx-prepay-1", pay.prepayId);
		assertEquals("1900000109", pay.partnerId);
		assertEquals("Sign=WXPay", pay.packageValue);
		assertEquals("C380BEC2", pay.sign);
		// The result of this payment is logged as not paid.
		assertEquals("pay status: false", ShadowLog.getLogsForTag("MakeAppointment").get(0).msg);

		api.startWeChatPayment("{\"partnerid\":\"1900000109\",\"prepayid\":\"wx-prepay-2\",\"package\":\"Sign=WXPay\","
				+ "\"noncestr\":\"n2\",\"timestamp\":\"1700000001\",\"sign\":\"\"}");
		// The second order carries a blank sign; the log count staying at one shows no second
		// payment is reported.
		assertEquals(1, ShadowLog.getLogsForTag("MakeAppointment").size());
	}

	@Test
	public void shareReachesTheShareActivityAndTheWeChatApi() {
		CommonWebViewActivity page = WebJobTest.open("详情", "goods/detail.html");
		JsBridge api = WebJobTest.bridge(page);
		api.startWeChatTimeline("{\"title\":\"上门保洁\",\"desc\":\"首单立减\",\"url\":\"http://h5.example/s/1\",\"shareid\":\"s-1\"}");
		Intent share = shadowOf(page).getNextStartedActivity();
		// The share intent is resolved through the manifest, and ShareActivity is expected to
		// answer it.
		ResolveInfo answer = app().getPackageManager().resolveActivity(share, 0);
		assertNotNull(answer);
		assertEquals(ShareActivity.class.getName(), answer.activityInfo.name);

		BaseReq before = WXAPIFactory.getLastReq();
		// Made explicit so Robolectric builds ShareActivity with the page's extras.
		share.setClassName(app(), answer.activityInfo.name);
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
		// Compared by reference: the share must have sent a new request.
		assertTrue(req != before);
		assertEquals("上门保洁", req.title);
		assertEquals("首单立减", req.description);
		assertEquals("http://h5.example/s/1", req.webpageUrl);
		assertEquals("s-1", req.transaction);
		// A timeline share sets the timeline scene; ShareActivity is finishing once it has sent.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertNotNull(req.thumbData);
		assertTrue(activity.isFinishing());

		api.startWeChatFriend("{\"title\":\"t\",\"desc\":\"d\",\"url\":\"http://h5.example/s/2\",\"shareid\":\"s-2\"}");
		// A friend share instead passes the session scene in the intent's flag extra.
		assertEquals(SendMessageToWX.Req.WXSceneSession,
				shadowOf(page).getNextStartedActivity().getIntExtra("flag", -1));
	}
}
