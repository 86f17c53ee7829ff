/*
 * Checks the main screen's home tab against server data: the location shown and saved to
 * preferences, the banners and news, and tiles that open pages in the shared web view activity. A
 * second test taps the insurance tile twice. Logged out, the app opens the login screen and
 * switches to the user tab. After a session is set by calling the server's password login
 * directly, only a toast appears.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.activity.LoginActivity;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;
import com.garvatia.emcs.cczb.custom.activity.MainJobTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The home tab's location, banners, news, tiles and the insurance sign-in. */
public class HomeJobTest extends AppTest {

	@Test
	public void homeShowsServerDataAndOpensPages() throws Exception {
		MainActivity main = MainJobTest.startMain();
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// The banner view's first child is its pager; the pager gets an adapter only once banner
		// data arrives, so the wait checks for it too.
		ViewPager banners = (ViewPager) home.bannerView.getChildAt(0);
		// One wait covers three separate replies: location, news and banners.
		waitFor(() -> home.communityText.getVisibility() == View.VISIBLE && home.newsAdapter.getCount() > 0
				&& banners.getAdapter() != null);

		assertEquals("长沙", home.cityText.getText().toString());
		assertEquals("芙蓉华庭", home.communityText.getText().toString());
		assertEquals("430100", PreferenceUtil.getString(app(), "sp_file", "cityId"));
		assertEquals("长沙", PreferenceUtil.getString(app(), "sp_file", "cityName"));
		assertEquals("c430100-1", PreferenceUtil.getString(app(), "sp_file", "communityId"));
		assertEquals("芙蓉华庭", PreferenceUtil.getString(app(), "sp_file", "communityName"));
		assertEquals(3, banners.getAdapter().getCount());
		GridView news = (GridView) home.rootView.findViewById(R.id.grid_news);
		assertEquals(4, news.getAdapter().getCount());

		// Item 0 opens the first news item's detail page, with its id in the URL.
		news.performItemClick(null, 0, 0);
		assertEquals("index/newsDetail.html?id=N1", openedUrl());
		home.rootView.findViewById(R.id.linear_clothes_wash).performClick();
		assertEquals("clothesWash/appoint.html", openedUrl());
	}

	@Test
	public void insuranceSignsInOnlyWhenLoggedIn() throws Exception {
		MainActivity main = MainJobTest.startMain();
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		View insurance = home.rootView.findViewById(R.id.linear_insurance);

		// logged out: the server answers -20, the app goes to the login screen and the user tab
		insurance.performClick();
		// The login screen is started from the application, not the activity, so the application
		// shadow is polled until the start is recorded.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent login = shadowOf(app()).getNextStartedActivity();
		// Resolved through the package manager, which works whether the intent names the class or
		// only an action.
		assertEquals(LoginActivity.class.getName(), app().getPackageManager().resolveActivity(login, 0).activityInfo.name);
		assertEquals(R.id.mainTab3, ((RadioGroup) main.findViewById(R.id.tab_group)).getCheckedRadioButtonId());

		// logged in: the server's message is shown
		RequestInfo info = new RequestInfo(app());
		info.addProperty("Mobile", "13800138000");
		info.addProperty("Password", "123456");
		try (InputStream in = new URL(new RequestUrlBuilder("api/Customer/LoginByPsd", info).getUrl()).openStream()) {
			// With \A as delimiter, next() returns the whole stream as one string; resultValue
			// holds SessionKey and UserId.
			JSONObject session = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("resultValue");
			app().setSessionKeyAndUserid(session.getString("SessionKey"), session.getString("UserId"));
		}
		insurance.performClick();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("签到成功"));
		// No screen was started this time.
		assertTrue(shadowOf(app()).getNextStartedActivity() == null);
	}

	/**
	 * Takes the next activity the application started, checks that it is the web view, and returns
	 * the page URL from its push info extra.
	 */
	private static String openedUrl() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
		return ((WebViewPushInfo) intent.getSerializableExtra("webviewpushinfo")).getUrl();
	}
}
