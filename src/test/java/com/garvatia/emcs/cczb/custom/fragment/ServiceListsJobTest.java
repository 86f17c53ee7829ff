/*
 * Opens the project and helper lists from a home tile and tests paging, filtering and detail links
 * against the server. Pull-to-refresh views animate on the paused main looper, so these tests use
 * waitFrames and frames instead of the shared waitFor. Each step of those moves the clock 16 ms
 * and runs queued tasks, and dragUp sends a synthetic swipe. The projects test covers categories,
 * page 2, category reloads and two quick category taps. The helpers test covers page 2, the sort
 * and project menus and the helper link.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.CommonWebViewActivity;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;
import com.garvatia.emcs.cczb.custom.activity.MainJobTest;
import com.garvatia.emcs.cczb.custom.activity.ProjectAndHelpersActivity;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The service lists opened by the home tab's 维修 tile (no subcategory). */
public class ServiceListsJobTest extends AppTest {

	@Test
	public void projectsTabPagesFiltersAndOpensDetail() throws Exception {
		ProjectAndHelpersActivity screen = openFromHomeTile();
		// Projects is the fragment the screen shows first.
		ProjectListFragment projects = (ProjectListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

		// categories after "所有", and the first page of 24 of the 28 products
		waitFrames(() -> projects.categories.size() == 5 && projects.services.size() == 24);
		// 所有 comes first, ahead of the server's four categories.
		assertEquals("所有 装修 水电维修 家电维修 管道疏通", categoryNames(projects));

		// near the end: one drag scrolls to the end, the next pulls up for page 2 (the last 4)
		frames(10);
		GridView grid = (GridView) projects.serviceGrid.getRefreshableView();
		grid.setSelection(23);
		frames(10);
		// Two drags: the first reaches the end, the second pulls up and loads page 2, taking the
		// list from 24 to 28.
		dragUp(projects.serviceGrid);
		dragUp(projects.serviceGrid);
		waitFrames(() -> projects.services.size() == 28);
		assertEquals("SP028", ((ServiceProduct) projects.services.get(27)).getServiceProductId());

		// a category tap reloads that category's products
		projects.categoryList.performItemClick(null, 2, 2);
		waitFrames(() -> projects.services.size() == 7);
		assertEquals("SP008", ((ServiceProduct) projects.services.get(0)).getServiceProductId());

		// a tap on another category while a load is in flight: only its rows, paged from page 1
		final AtomicInteger loads = new AtomicInteger();
		// Counts each finished product-list request, whatever its reply.
		RequestQueue.RequestFinishedListener<Object> counter = request -> {
			if (request.getUrl().contains("api/Service/GetServiceProductList")) loads.incrementAndGet();
		};
		app().getRequestQueue().addRequestFinishedListener(counter);
		// Two taps back to back while the first load is in flight. Waiting for both loads means
		// the 所有 reply has also arrived, yet the list holds only the seven rows of the last tap,
		// on page 1.
		projects.categoryList.performItemClick(null, 0, 0);
		projects.categoryList.performItemClick(null, 2, 2);
		waitFrames(() -> loads.get() == 2);
		app().getRequestQueue().removeRequestFinishedListener(counter);
		assertEquals(7, projects.services.size());
		assertEquals(1, projects.pageIndex);

		// a product tap opens its detail page
		grid.performItemClick(null, 1, 1);
		// The URL carries the category code, the product id and its pid.
		assertEquals("projects/projectDetail.html?cate=wx&id=SP009&pid=PP009", openedUrl(screen));
	}

	@Test
	public void helpersTabSortsFiltersPagesAndOpensHelper() throws Exception {
		ProjectAndHelpersActivity screen = openFromHomeTile();
		// The helper fragment becomes the second fragment in the manager; idling runs the
		// transaction.
		screen.findViewById(R.id.helper_tab).performClick();
		ShadowLooper.idleMainLooper();
		HelperListFragment helpers = (HelperListFragment) screen.getSupportFragmentManager().getFragments().get(1);

		// page 1 of the 23 helpers in the saved community's city, nearest first; scrolling to the
		// end loads page 2
		waitFrames(() -> helpers.helperList.size() == 20);
		// Nearest first puts H004 at the top.
		assertEquals("H004", helpers.helperList.get(0).getHelperId());
		frames(10);
		helpers.serviceListView.setSelection(19);
		frames(10);
		// A single drag loads page 2, the last 3 helpers.
		dragUp(helpers.refreshLayout);
		waitFrames(() -> helpers.helperList.size() == 23);

		// sort menu: 好评优先 reloads page 1 by rating
		ViewGroup tabs = (ViewGroup) helpers.dropDownMenu.getChildAt(0);
		// The menu's first child holds the tab views. Tab 0 opens the sort menu; item 1 is picked
		// and the header clicked before the list reloads.
		tabs.getChildAt(0).performClick();
		((ListView) helpers.sortMenu.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
		helpers.sortMenu.findViewById(R.id.header).performClick();
		waitFrames(() -> helpers.helperList.size() == 20 && "H016".equals(helpers.helperList.get(0).getHelperId()));
		assertEquals("好评优先", ((TextView) tabs.getChildAt(0)).getText().toString());

		// project menu: 瓷砖铺贴 (装修) reloads the 7 helpers offering it
		tabs.getChildAt(1).performClick();
		PullToRefreshGridView goods = (PullToRefreshGridView) helpers.projectMenu.findViewById(R.id.goods_list);
		// Waits for the project menu's 12 products; the frames after it let the grid lay out so
		// child 1 exists for the tap.
		waitFrames(() -> goods.getRefreshableView().getAdapter().getCount() == 12);
		frames(10);
		GridView goodsGrid = (GridView) goods.getRefreshableView();
		goodsGrid.performItemClick(goodsGrid.getChildAt(1), 1, 1);
		assertEquals("瓷砖铺贴", ((TextView) tabs.getChildAt(1)).getText().toString());
		waitFrames(() -> helpers.helperList.size() == 7 && "H009".equals(helpers.helperList.get(0).getHelperId()));

		// a helper tap opens its page
		helpers.serviceListView.performItemClick(null, 0, 0);
		// The helper URL also carries the saved community id.
		assertEquals("projects/helperDetail.html?id=H009&comid=c430100-1&cate=wx", openedUrl(screen));
	}

	/**
	 * Waits for the default community, so the saved city is set before the tile opens the list
	 * screen.
	 */
	private static ProjectAndHelpersActivity openFromHomeTile() throws Exception {
		MainActivity main = MainJobTest.startMain();
		TextView communityText = (TextView) main.findViewById(R.id.text_community);
		waitFrames(() -> "芙蓉华庭".contentEquals(communityText.getText()));
		main.findViewById(R.id.linear_cleaning).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(ProjectAndHelpersActivity.class, intent).setup().get();
	}

	/** A finger dragged up from the middle of the view by half its height. */
	private static void dragUp(View view) {
		// Starts at the centre: for a view 800 high, y is 400, and the moves step 360, 320 … 0, so
		// the finger rises by half the height.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Moves are 50 ms apart, 500 ms in all, before the up at 600 ms.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 0, 0));
		// Sixty frames, 960 ms of clock, let the release animation run.
		frames(60);
	}

	/** waitFor with the clock moving a frame a step: the refresh views animate while replies arrive. */
	private static void waitFrames(Callable<Boolean> condition) throws Exception {
		// Ten seconds of real time, not the shadow clock, which moves only through frames.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			frames(1);
			// The real sleep gives other threads time to make progress between frames.
			Thread.sleep(10);
		}
	}

	private static void frames(int n) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < n; i++) {
			// 16 ms a frame, about 60 frames a second.
			ShadowSystemClock.advanceBy(16, TimeUnit.MILLISECONDS);
			// At most 50 tasks a frame, so tasks that keep posting more cannot stall the frame
			// loop.
			for (int k = 0; k < 50 && !looper.isIdle(); k++) {
				looper.runOneTask();
			}
		}
	}

	/**
	 * The length check puts no space before the first name.
	 */
	private static String categoryNames(ProjectListFragment projects) {
		StringBuilder names = new StringBuilder();
		for (Object c : projects.categories) {
			names.append(names.length() == 0 ? "" : " ").append(((ServiceCategory) c).getCategoryName());
		}
		return names.toString();
	}

	/**
	 * Reads the started web view intent from this screen's shadow and returns its page URL.
	 */
	private static String openedUrl(ProjectAndHelpersActivity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
		return ((WebViewPushInfo) intent.getSerializableExtra("webviewpushinfo")).getUrl();
	}
}
