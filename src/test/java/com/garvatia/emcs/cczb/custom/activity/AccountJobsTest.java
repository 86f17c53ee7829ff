/*
 * Drives the account screens reached from the login activity under Robolectric against a backend
 * server, checking each flow end to end: password login, a wrong password, SMS login, registration
 * and password reset. Each test starts from a fresh login screen, fills fields through type, and
 * waits on server replies with waitFor. Flows that open a child screen take the started intent
 * from the login shadow, build that activity from it, and hand its result back with receiveResult.
 * runCountdown takes over a live timer after its first tick so the 60-second wait runs at once.
 */
package com.garvatia.emcs.cczb.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.service.VerifyCodeTimerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** Password login, SMS login, register, forgot password, each started from LoginActivity. */
public class AccountJobsTest extends AppTest {
	/**
	 * Used both as the login phone and as the key for the server's push registration and last SMS
	 * code lookups.
	 */
	static final String MOBILE = "13800138000";   // the stand-in's account, password 123456

	/**
	 * Rebuilt before every test, so each test starts on a fully set-up login screen; the
	 * child-screen tests feed their results back into it.
	 */
	LoginActivity login;

	@Before
	public void startLogin() {
		// setup() drives the activity through create, start and resume, so its views and listeners
		// are ready for the helpers below.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * setText fires the field's text watchers as typing would, so a check of a button's enabled
	 * state right after a call sees the updated state.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(TextView v) {
		return v.getText().toString();
	}

	/** Types and taps login on the login screen, with the phone permission granted. */
	void loginWith(String mobile, String password) {
		// Granting through the application shadow makes later permission checks in the activity
		// return granted.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		type(login, R.id.input_phone, mobile);
		type(login, R.id.input_password, password);
		// Checks that the inputs pass the screen's validation before clicking, so an invalid pair
		// fails here instead of in the wait that follows.
		assertTrue(login.findViewById(R.id.login).isEnabled());
		login.findViewById(R.id.login).performClick();
	}

	/**
	 * Waits for the real timer's first tick, then runs the countdown's own timer task (it only posts
	 * the tick message) until the send label is back.
	 */
	static void runCountdown(Timer timer, TimerTask task, final TextView send) throws Exception {
		// The first tick comes from the activity's own running timer; the timer is cancelled only
		// after the label shows it.
		waitFor(() -> text(send).equals("59秒"));
		assertFalse(send.isEnabled());
		timer.cancel();   // the test drives the remaining ticks
		// Read from resources, so the loop ends on whatever text the app shows when it is ready to
		// send again.
		String idle = send.getContext().getString(R.string.btn_text_get_sms);
		// Capped at 60 runs, one per remaining second, so a countdown that never restores the
		// label fails the assert below instead of looping forever.
		for (int i = 0; i < 60 && !text(send).equals(idle); i++) {
			task.run();
			// Handles the message the task just posted; without it the label never changes and the
			// loop runs out.
			ShadowLooper.idleMainLooper();
		}
		assertEquals(idle, text(send));
	}

	@Test
	public void passwordLoginSavesSessionSetsTagsAndRegistersPush() throws Exception {
		// Ten digits, one short of the 11 in MOBILE, with a valid password: the button stays
		// disabled.
		type(login, R.id.input_phone, "1380013800");
		type(login, R.id.input_password, "123456");
		assertFalse(login.findViewById(R.id.login).isEnabled());
		type(login, R.id.input_phone, MOBILE);
		// The right phone with a five-character password: still disabled.
		type(login, R.id.input_password, "12345");
		assertFalse(login.findViewById(R.id.login).isEnabled());

		loginWith(MOBILE, "123456");
		// Both the push registration and the tags arrive asynchronously, so the wait covers them
		// together.
		final String registrationId = JPushInterface.getRegistrationID(app());
		waitFor(() -> registrationId.equals(server.pushRegistration(MOBILE))
				&& !JPushInterface.getTags(app()).isEmpty());
		assertTrue(app().getSessionKey().length() > 0);
		assertEquals("U0001", app().getUserIdString());
		assertEquals(Collections.singleton("customer"), JPushInterface.getTags(app()));
		// A successful login closes the login screen.
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndSavesNothing() throws Exception {
		loginWith(MOBILE, "654321");
		// The failure shows only as a toast with the server's message; the checks after it show no
		// session was saved and the screen stays open.
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(app().isLogin());
		assertFalse(login.isFinishing());
	}

	@Test
	public void smsLoginAfterCountdownSendsSecondCode() throws Exception {
		login.findViewById(R.id.fast_register).performClick();
		// The fast_register button opens the SMS login screen for a result; that screen is built
		// from the recorded intent.
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		ActivityController<PhoneLoginActivity> c = Robolectric.buildActivity(PhoneLoginActivity.class, started.intent).setup();
		final PhoneLoginActivity a = c.get();
		type(a, R.id.phone_login_input_phone, MOBILE);
		assertTrue(a.sendSmsText.isEnabled());
		a.sendSmsText.performClick();
		// The session token comes from the send-code reply; the countdown is checked only after it
		// arrives.
		waitFor(() -> a.sessionToken != null);
		runCountdown(a.timer, a.countdownTask, a.sendSmsText);
		// After the full countdown the counter is back at 60, ready for the next send.
		assertEquals(60, a.countdownSeconds);
		assertTrue(a.sendSmsText.isEnabled());
		// Kept so the second send's reply can be told apart: the wait below ends only when a new
		// token replaces it.
		final String firstToken = a.sessionToken;
		a.sendSmsText.performClick();
		waitFor(() -> !firstToken.equals(a.sessionToken));

		// The server's last code for MOBILE, which after the second send is the newer one.
		type(a, R.id.phone_login_input_code, server.lastCode(MOBILE));
		assertTrue(a.loginButton.isEnabled());
		a.loginButton.performClick();
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("U0001", app().getUserIdString());
		// Robolectric does not deliver the result by itself; receiveResult passes RESULT_OK to the
		// login screen, which then finishes too.
		shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(login.isFinishing());
		c.destroy();
	}

	@Test
	public void registerReturnsPhoneAndNewAccountLogsIn() throws Exception {
		// A different number from MOBILE, used for the new account.
		final String mobile = "13912345678";
		login.findViewById(R.id.register).performClick();
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup();
		final RegisterActivity a = c.get();
		// The agreement button opens the shared web view activity on the agreement page.
		a.findViewById(R.id.btn_agreement).performClick();
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("user/agreement.html", ((WebViewPushInfo) page.getSerializableExtra("webviewpushinfo")).getUrl());

		type(a, R.id.register_phone, mobile);
		a.sendCodeButton.performClick();
		// verifyCodeId is set by the send-code reply.
		waitFor(() -> a.verifyCodeId != null);
		runCountdown(a.countdownTimer, a.countdownTask, a.sendCodeButton);
		assertTrue(a.sendCodeButton.isEnabled());

		type(a, R.id.register_code, server.lastCode(mobile));
		type(a, R.id.register_password, "abc123");
		// Code and password are filled but the agreement box is unchecked, so register stays
		// disabled until it is ticked.
		assertFalse(a.registerButton.isEnabled());
		a.findViewById(R.id.register_agreement).performClick();
		assertTrue(a.registerButton.isEnabled());
		type(a, R.id.register_password, "abc12");   // a password needs 6 characters
		assertFalse(a.registerButton.isEnabled());
		type(a, R.id.register_password, "abc123");
		assertTrue(a.registerButton.isEnabled());
		a.registerButton.performClick();
		waitFor(a::isFinishing);
		// Passes the register screen's own result code and intent back, which puts the new phone
		// into the login field.
		shadowOf(login).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertEquals(mobile, text((TextView) login.findViewById(R.id.input_phone)));
		c.destroy();

		// Logs in with the password just registered, showing the account now exists on the server.
		loginWith(mobile, "abc123");
		waitFor(login::isFinishing);
		assertTrue(app().isLogin());
	}

	@Test
	public void forgotPasswordResetsThroughCountdownService() throws Exception {
		// Kept so it can be put back in finally, after the fresh server is stopped.
		BackendServer shared = server;
		server = BackendServer.start();   // its own server: the reset changes the account's password
		// Points the app's requests at the new server for the reset and the logins below.
		Common.BaseURL = server.baseUrl();
		try {
			login.findViewById(R.id.forgetPassword).performClick();
			ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup();
			final ForgetPasswordActivity a = c.get();
			type(a, R.id.forget_input_phone, MOBILE);
			a.sendSmsText.performClick();
			waitFor(() -> a.sessionToken != null);
			// The countdown here runs in a service the screen starts; Robolectric only records the
			// start, so the test builds the service from that intent and sends it a start command.
			ServiceController<VerifyCodeTimerService> timer = Robolectric.buildService(VerifyCodeTimerService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
			// One second on the paused main looper lets the service's first tick turn the label
			// into a count of seconds.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertTrue(text(a.sendSmsText).matches("\\d+秒"));
			assertFalse(a.sendSmsText.isEnabled());
			// Sixty more seconds take the countdown past its end, restoring the send label and
			// enabling the button.
			ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
			assertEquals("获取验证码", text(a.sendSmsText));
			assertTrue(a.sendSmsText.isEnabled());

			type(a, R.id.input_code, server.lastCode(MOBILE));
			type(a, R.id.input_new_password, "654321");
			a.nextButton.performClick();
			waitFor(a::isFinishing);
			c.destroy();
			timer.destroy();

			// The old password now fails with the server's message, and the new one logs in.
			loginWith(MOBILE, "123456");
			waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(app().isLogin());
			loginWith(MOBILE, "654321");
			waitFor(login::isFinishing);
			assertTrue(app().isLogin());
		} finally {
			server.stop();
			server = shared;
		}
	}
}
