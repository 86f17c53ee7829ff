/*
 * Builds a WeChat SDK share request from the launching intent's extras (share id, title,
 * description, link, scene and an optional thumbnail taken from a drawable resource). It sends the
 * request through a WeChat API object created with the intent's app id, then finishes at once, so
 * the activity never shows a screen of its own.
 */
package com.garvatia.emcs.cczb.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：把 JsBridge 传来的分享内容交给微信 API，然后结束
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = intent.getStringExtra("WeChatShareId");
		req.title = intent.getStringExtra("title");
		req.description = intent.getStringExtra("description");
		req.webpageUrl = intent.getStringExtra("url");
		// flag: 0 分享给朋友 (WXSceneSession)，1 朋友圈 (WXSceneTimeline)
		req.scene = intent.getIntExtra("flag", SendMessageToWX.Req.WXSceneSession);
		// When decoding yields null, thumbData stays unset and the request goes out without a
		// thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), intent.getIntExtra("resId", 0));
		if (thumb != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
			req.thumbData = out.toByteArray();
		}
		WXAPIFactory.createWXAPI(this, intent.getStringExtra("app_id")).sendReq(req);
		finish();
	}
}
