package com.garvatia.emcs.cczb;

import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.custom.CustomApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Base of the job tests: the app created from the manifest, the back-end stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Static, so one server serves every test in the JVM. A test that swaps it in must put the
	 * shared one back.
	 */
	protected static BackendServer server;

	@Before
	public void pointAtServer() {
		if (server == null) {
			server = BackendServer.start();
		}
		// Reassigned before every test, because a test that ran its own server may have left
		// BaseURL pointing at it.
		Common.BaseURL = server.baseUrl();
	}

	protected static CustomApplication app() {
		return (CustomApplication) RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (replies come from Volley's threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The 10 s limit is wall-clock time. Requests run on real threads, so the looper's virtual
		// clock cannot speed them up.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Replies are posted to the main looper, so they run only when it is idled here.
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
