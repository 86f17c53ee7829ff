/*
 * Two-tab screen listing projects and helpers for the service category pair passed in the starting
 * intent. onCreate reads both ids and puts them in one Bundle shared by a ProjectListFragment and
 * a HelperListFragment. It gives both fragments to TabPagerHelper with the RadioGroup and the
 * container id. Taps on the title go to ProjectBackClickListener, and activity results are
 * forwarded to the page currently shown.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.adapter.TabPagerHelper;
import com.garvatia.emcs.cczb.custom.fragment.BaseFragment;
import com.garvatia.emcs.cczb.custom.fragment.HelperListFragment;
import com.garvatia.emcs.cczb.custom.fragment.ProjectListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程与创客列表页面
 *
 */
public class ProjectAndHelpersActivity extends FragmentActivity {
	private List fragments;

	private RadioGroup tabGroup;
	private TextView titleView;
	private CustomApplication app;
	
	private TabPagerHelper tabPager = null;

	private String serviceCat1Id,serviceCat2Id;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// tabPager is created in onCreate, which always runs before any result is delivered.
		tabPager.getCurrentPage().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_and_helpers);
		
		// getStringExtra returns null for a missing extra, so the fragments may receive null ids.
		serviceCat1Id = getIntent().getStringExtra("ServiceCat1Id");
		serviceCat2Id = getIntent().getStringExtra("ServiceCat2Id");
		
		titleView = (TextView) findViewById(R.id.title);
		
		app = (CustomApplication) getApplication();
		
		fragments = new ArrayList();
		//工程服务列表
		BaseFragment projectListFragment = new ProjectListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ServiceCat1Id", serviceCat1Id);
		bundle.putString("ServiceCat2Id", serviceCat2Id);
		projectListFragment.setArguments(bundle);
		fragments.add(projectListFragment);
		//创客服务列表
		BaseFragment helperListFragment = new HelperListFragment();
		// Both fragments hold the same Bundle instance, so a change made through one fragment's
		// arguments shows in the other's.
		helperListFragment.setArguments(bundle);
		fragments.add(helperListFragment);
		
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		// 指定Fragment列表及对应的RadioGroup、根容器Id
		tabPager = new TabPagerHelper(this, fragments, tabGroup, R.id.fragment_container);
		tabPager.setSelectionListener(new ProjectRadioListener(this));
		
		titleView.setOnClickListener(new ProjectBackClickListener(this));
	}
}
