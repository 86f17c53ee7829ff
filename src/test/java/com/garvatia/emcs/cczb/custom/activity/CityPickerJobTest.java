package com.garvatia.emcs.cczb.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.view.sortlist.SideBar;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The city picker started from the home tab's city. */
public class CityPickerJobTest extends AppTest {

	@Test
	public void listsSortsJumpsFiltersAndReturnsThePick() throws Exception {
		MainActivity main = MainJobTest.startMain();
		TextView cityText = (TextView) main.findViewById(R.id.text_city);
		TextView communityText = (TextView) main.findViewById(R.id.text_community);
		// The city is tapped only after the home tab has loaded its community.
		waitFor(() -> "芙蓉华庭".contentEquals(communityText.getText()));
		cityText.performClick();
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// The home tab reads the pick with request code 1.
		assertEquals(1, started.requestCode);
		CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class, started.intent).setup().get();

		// every city of the reply, sorted by letter; the header row shows the saved city
		waitFor(() -> picker.cityAdapter.getCount() > 0);
		assertEquals("北京 长沙 成都 重庆 广州 杭州 上海 深圳 武汉 西安", names(picker));
		assertEquals("长沙", ((TextView) picker.headerView.findViewById(R.id.city_name)).getText().toString());

		// the side bar's "S" selects 上海, the first S city (adapter 6, list 7 after the header)
		SideBar sideBar = (SideBar) picker.findViewById(R.id.sidrbar);
		// 18.5/27 is the middle of the 19th of 27 equal rows, so the touch lands inside a row, not
		// on a border. The assertions below show that row is S.
		float y = sideBar.getHeight() * 18.5f / 27;
		long now = SystemClock.uptimeMillis();
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		assertEquals("S", ((TextView) picker.findViewById(R.id.dialog)).getText().toString());
		assertEquals(7, picker.cityListView.getSelectedItemPosition());
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, y, 0));

		// typing filters by name or pinyin start
		((EditText) picker.findViewById(R.id.filter_edit)).setText("ch");
		// The filter keeps the three cities whose pinyin starts with "ch".
		assertEquals("长沙 成都 重庆", names(picker));

		// a pick is saved and returned with isChange
		picker.cityListView.performItemClick(null, 2, 2);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertTrue(result.getBooleanExtra("isChange", false));
		assertEquals("510100", PreferenceUtil.getString(app(), "sp_file", "cityId"));
		assertEquals("成都", PreferenceUtil.getString(app(), "sp_file", "cityName"));

		// back on the home tab: the new city and a community of it
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
		assertEquals("成都", cityText.getText().toString());
		// The home tab reloads a community for the new city.
		waitFor(() -> "锦江春晓".contentEquals(communityText.getText()));
	}

	private static String names(CitySelectActivity picker) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < picker.cityAdapter.getCount(); i++) {
			// The names are joined with single spaces to match the expected strings.
			names.append(i == 0 ? "" : " ").append(((SortEntry) picker.cityAdapter.getItem(i)).getName());
		}
		return names.toString();
	}
}
