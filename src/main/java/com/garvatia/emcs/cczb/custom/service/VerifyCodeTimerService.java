/*
 * Runs one sixty-second VerifyCodeTimer per startService call and sends its tick and end messages
 * to a Handler kept in a static field, so setHandler must be called before the service is started.
 */
package com.garvatia.emcs.cczb.custom.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.garvatia.emcs.cczb.custom.R;

/**
 * 验证码倒计时服务：每次startService跑一轮VerifyCodeTimer，消息发给setHandler设置的Handler
 */
public class VerifyCodeTimerService extends Service {
	private static Handler handler;
	private VerifyCodeTimer timer;

	public static void setHandler(Handler handler) {
		VerifyCodeTimerService.handler = handler;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new start replaces a countdown still running.
		if (timer != null) {
			timer.cancel();
		}
		timer = new VerifyCodeTimer(handler, getString(R.string.btn_text_get_sms));
		timer.start();
		// START_NOT_STICKY: if the process is killed, the service is not recreated and the
		// countdown is not resumed.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
