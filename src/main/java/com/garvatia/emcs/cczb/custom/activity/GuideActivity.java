/*
 * Entry screen that shows onboarding pages only on the first launch. onCreate sets the layout,
 * gets the CustomApplication and calls checkFirstLaunch. On a first launch it builds a three-page
 * ViewPager with a circle indicator. Otherwise it opens MainActivity and finishes, so going back
 * does not return here. The only way onward from the pages is the start button on the third page.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

	CustomApplication app;
	
	/**
	 * 第一次进入app会显示Guide，以后就直接进入主页面
	 */
	private void checkFirstLaunch() {
		// The decision rests entirely on CustomApplication.isFirstLaunch.
		if(app.isFirstLaunch()) {
			showGuidePages();
		}else {
			Log.d("test", "第二次打开了...");
			Intent intent = new Intent(GuideActivity.this, MainActivity.class);
			startActivity(intent);
			// Finishing removes this screen from the back stack after opening MainActivity.
			finish();
		}
	}
	
	private void showGuidePages() {
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
		
		GuidePagerAdapter adapter = createPagerAdapter();
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);

		// Starts the user on the first page.
		viewPager.setCurrentItem(0);
	}
	
	private GuidePagerAdapter createPagerAdapter() {
		List<View> pageViews = buildGuideViews();
		
		return new GuidePagerAdapter(pageViews);
	}
	
	/**
	 * 指定三个View
	 */
	private List<View> buildGuideViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> views = new ArrayList<>();
		
		View view1 = inflater.inflate(R.layout.viewpager_item1, null);
		view1.setBackgroundColor(this.getResources().getColor(R.color.main_red));
		views.add(view1);
		
		View view2 = inflater.inflate(R.layout.viewpager_item2, null);
		view2.setBackgroundColor(this.getResources().getColor(R.color.banner1));
		views.add(view2);
		
		View view3 = inflater.inflate(R.layout.viewpager_item3, null);
		view3.setBackgroundColor(this.getResources().getColor(R.color.sign_color));
		views.add(view3);
		
		//快速开始按钮
		Button goToMain = (Button) view3.findViewById(R.id.start);
		goToMain.setOnClickListener(new GuideStartClickListener(this));

		return views;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike the other screens, this one sets its layout by hand. It must happen before
		// checkFirstLaunch, because showGuidePages looks views up with findViewById.
		setContentView(R.layout.activity_guide);
		
		app = (CustomApplication) getApplication();
		checkFirstLaunch();
	}

}
