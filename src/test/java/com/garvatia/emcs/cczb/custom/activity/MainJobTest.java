/*
 * Starts the main screen the way a repeat launch reaches it, through the guide, and offers that as
 * startMain and startMainAndCheckVersion to the other screen tests. The test checks the version
 * request's body and that the home tab shows first. It then checks that touching the orders tab
 * while logged out opens the login screen without switching tabs. Finally, the exit broadcast must
 * switch to the user tab with only the user centre fragment visible.
 */
package com.garvatia.emcs.cczb.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.android.volley.RequestQueue;
import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.fragment.HomeFragment;
import com.garvatia.emcs.cczb.custom.fragment.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's tabs, the login gate, the exit broadcast and the update check. */
public class MainJobTest extends AppTest {

	/** The main screen as a later launch opens it: through the guide. */
	public static MainActivity startMain() {
		// Marks the guide as shown, so the guide forwards straight to the main screen.
		app().setGuideShown();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, StartJobTest.launcher()).setup().get();
		// Under Robolectric the guide only records the intent; the main screen is built from it
		// here.
		Intent intent = shadowOf(guide).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Starts the main screen and waits until the server's reply to its version check is delivered. */
	public static MainActivity startMainAndCheckVersion() throws Exception {
		// A one-element array, because the lambda can capture only effectively final locals; |=
		// keeps it true once a matching reply is seen.
		final boolean[] replied = {false};
		// Other requests do not count, nor does a version request that finished without a
		// delivered response.
		RequestQueue.RequestFinishedListener<Object> listener = request -> replied[0] |=
				request.getUrl().contains("api/Common/GetAppVersion") && request.hasHadResponseDelivered();
		app().getRequestQueue().addRequestFinishedListener(listener);
		try {
			MainActivity main = startMain();
			waitFor(() -> replied[0]);
			// Runs the main-thread work queued by the reply before returning.
			ShadowLooper.idleMainLooper();
			return main;
		} finally {
			// Removed in finally, so the listener does not stay on the application's shared queue
			// for later tests.
			app().getRequestQueue().removeRequestFinishedListener(listener);
		}
	}

	@Test
	public void tabsLoginGateExitAndUpdateCheck() throws Exception {
		MainActivity main = startMainAndCheckVersion();
		// The version request's recorded body carries AppType 1.
		assertTrue(server.lastRequest("api/Common/GetAppVersion").contains("\"AppType\":\"1\""));
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		assertTrue(shown instanceof HomeFragment && shown.isVisible());

		View orders = main.findViewById(R.id.service_tab);
		// A raw down and up touch pair; while logged out the login screen opens and the checked
		// tab stays home.
		orders.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		orders.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.id.home_tab, main.tabGroup.getCheckedRadioButtonId());

		// Sent through the application, so any receiver registered for the exit action gets it
		// once the looper is idled.
		app().sendBroadcast(new Intent("com.garvatia.emcs.cczb.exit"));
		ShadowLooper.idleMainLooper();
		assertEquals(R.id.mainTab3, main.tabGroup.getCheckedRadioButtonId());
		// Every fragment is checked: only the user centre is visible.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			assertEquals(f instanceof UserCenterFragment, f.isVisible());
		}
	}
}
