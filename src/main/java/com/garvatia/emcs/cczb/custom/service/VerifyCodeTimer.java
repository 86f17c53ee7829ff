package com.garvatia.emcs.cczb.custom.service;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * 短信验证码60秒倒计时：每秒发IN_RUNNING(剩余秒数)，结束时发END_RUNNING(恢复按钮文字)
 */
public class VerifyCodeTimer extends CountDownTimer {
	public static final int IN_RUNNING = 1001;
	public static final int END_RUNNING = 1002;

	/**
	 * Must be non-null, or the first tick throws. Messages run on the handler's own thread.
	 */
	private Handler handler;
	private String idleText;

	/**
	 * idleText is the send-code label shown again when the countdown ends.
	 */
	public VerifyCodeTimer(Handler handler, String idleText) {
		// Runs 60 000 ms in total and ticks every 1 000 ms.
		super(60 * 1000, 1000);
		this.handler = handler;
		this.idleText = idleText;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Example: 59.9 s left shows "59秒".
		handler.obtainMessage(IN_RUNNING, millisUntilFinished / 1000 + "秒").sendToTarget();
	}

	@Override
	public void onFinish() {
		handler.obtainMessage(END_RUNNING, idleText).sendToTarget();
	}
}
