/*
 * Opens the community picker from the home tab of a started main screen, waits for the saved
 * city's communities, filters them by typing and picks one. It checks that the pick is marked,
 * saved to preferences and shown in the header at once, while the screen finishes only after the
 * main looper advances a second. The result intent is then handed back to the main screen, whose
 * community label changes.
 */
package com.garvatia.emcs.cczb.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.model.Community;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The community picker started from the home tab's community. */
public class CommunityPickerJobTest extends AppTest {

	@Test
	public void listsFiltersAndReturnsTheCheckedPick() throws Exception {
		MainActivity main = MainJobTest.startMain();
		TextView communityText = (TextView) main.findViewById(R.id.text_community);
		// Waits until the home tab shows the default community, so a city is saved before the
		// picker opens.
		waitFor(() -> "芙蓉华庭".contentEquals(communityText.getText()));
		communityText.performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// Request code 2 for this picker, where the city picker uses 1.
		assertEquals(2, started.requestCode);
		CommunitySelectActivity picker = Robolectric.buildActivity(CommunitySelectActivity.class, started.intent).setup().get();

		// the communities of the saved city (长沙); the last one has no address
		waitFor(() -> picker.adapter.getCount() > 0);
		assertEquals("芙蓉华庭 岳麓山居 天心花苑 开福名都", names(picker));
		// The community without an address gives an empty string, not null.
		assertEquals("", picker.adapter.getCommunity(3).getAddress());

		((EditText) picker.findViewById(R.id.filter_edit)).setText("山");
		// The filter leaves one row.
		assertEquals("岳麓山居", names(picker));

		// the pick is checked and saved, then returned after the pause
		picker.listView.performItemClick(null, 1, 0);
		// After filtering, the picked row is adapter position 0; list position 1 is one further on
		// because of the header row.
		assertTrue(picker.adapter.getCommunity(0).isCheck());
		assertEquals("c430100-2", PreferenceUtil.getString(app(), "sp_file", "communityId"));
		assertEquals("岳麓山居", PreferenceUtil.getString(app(), "sp_file", "communityName"));
		assertEquals("岳麓山居", ((TextView) picker.headerView.findViewById(R.id.community_name)).getText().toString());
		assertFalse(picker.isFinishing());
		// The finish is delayed; advancing the paused main looper by one second runs it.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// The picker's own result intent goes to the main screen, which updates its community
		// label.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("岳麓山居", communityText.getText().toString());
	}

	/**
	 * Joins the names with single spaces in adapter order, giving an empty string when nothing is
	 * listed.
	 */
	private static String names(CommunitySelectActivity picker) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < picker.adapter.getCount(); i++) {
			names.append(i == 0 ? "" : " ").append(((Community) picker.adapter.getItem(i)).getName());
		}
		return names.toString();
	}
}
