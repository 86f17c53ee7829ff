/*
 * Runs the start-up version check against the test server, whose reported app version is raised to
 * 2 only inside try blocks and reset to 1 in finally, since the server is shared by all job tests.
 * A higher version should lead from the update dialog to a download and an install intent; an
 * equal version shows no dialog.
 */
package com.garvatia.emcs.cczb.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;
import com.garvatia.emcs.cczb.custom.activity.MainJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.zip.ZipFile;

/** The version check at start, the update dialog, the download and the install intent. */
public class UpdateJobTest extends AppTest {

	@Test
	public void higherVersionDownloadsAndInstalls() throws Exception {
		// External storage is reported as mounted before the download starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server.setAppVersion(2);
		try {
			MainJobTest.startMainAndCheckVersion();
		} finally {
			server.setAppVersion(1);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		UpdateManager manager = UpdateManager.getUpdateManager();
		// The download runs off the main thread, so the test waits for the install intent.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent install = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The download url is expected to be the server's download path ending in the saved file's
		// name.
		assertEquals(server.baseUrl() + "download/" + apk.getName(), manager.downloadUrl);
		try (ZipFile zip = new ZipFile(apk)) {
			assertTrue(zip.getEntry("stand-in.txt") != null);
		}
		// When done the bar is full, the text reads total/total and the download dialog has
		// closed.
		assertEquals(100, manager.progressBar.getProgress());
		assertEquals(manager.totalSize + "/" + manager.totalSize, manager.progressText.getText().toString());
		assertFalse(manager.downloadDialog.isShowing());
	}

	@Test
	public void checkAfterCancelledCheckDialogStillOffersUpdate() throws Exception {
		MainActivity main = MainJobTest.startMainAndCheckVersion();
		UpdateManager manager = UpdateManager.getUpdateManager();
		manager.checkAppUpdate(main, true, 1);
		// Cancelling the check dialog must not stop a later check from offering the update.
		manager.checkDialog.cancel();
		server.setAppVersion(2);
		try {
			manager.checkAppUpdate(main, true, 1);
			// The update dialog is told apart from the check dialog by its title.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& "软件版本更新".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		} finally {
			server.setAppVersion(1);
		}
	}

	@Test
	public void equalVersionShowsNothing() throws Exception {
		MainJobTest.startMainAndCheckVersion();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
