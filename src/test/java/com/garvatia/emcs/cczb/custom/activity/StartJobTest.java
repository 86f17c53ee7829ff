/*
 * Checks the first-launch guide: three pages with three indicator dots, and a start button on the
 * last page that opens the main screen, finishes the guide and clears the first-launch flag. A
 * second launch of the guide then forwards to the main screen at once. launcher() builds the
 * launch intent that the main screen tests reuse.
 */
package com.garvatia.emcs.cczb.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.custom.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The guide on the first launch, straight to the main screen afterwards. */
public class StartJobTest extends AppTest {

	/**
	 * The package manager's launch intent, so the guide starts as it would from the launcher.
	 */
	static Intent launcher() {
		return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
	}

	@Test
	public void guideOnceThenMain() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) guide.findViewById(R.id.indicator)).getChildCount());

		// Jumps to the last page without animation; idling lets the pager lay out that page so its
		// start button can be found.
		pager.setCurrentItem(2, false);
		ShadowLooper.idleMainLooper();
		pager.findViewById(R.id.start).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());
		assertFalse(app().isFirstLaunch());

		GuideActivity again = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().get();
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
