/*
 * Main tabbed screen hosting the home, order list and user center fragments. onCreate starts an
 * update check and builds the fragment list in tab order. It hands that list to TabPagerHelper
 * with the RadioGroup and the container id, then selects the home tab. The first two tabs get a
 * shared touch listener. An exit receiver is registered for a fixed action and unregistered in
 * onDestroy. Activity results are forwarded to the page currently shown, and JPushInterface is
 * told about pause and resume.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.garvatia.emcs.cczb.common.update.UpdateManager;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.adapter.TabPagerHelper;
import com.garvatia.emcs.cczb.custom.fragment.HomeFragment;
import com.garvatia.emcs.cczb.custom.fragment.OrderListFragment;
import com.garvatia.emcs.cczb.custom.fragment.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity{
	private HomeFragment homeFragment;
	private OrderListFragment serviceFragment;
	private UserCenterFragment mineFragment;
	
	RadioGroup tabGroup;
	private RadioButton firstTab;
	private RadioButton secondTab;
	
	/**
	 * The add order below is the order given to TabPagerHelper.
	 */
	private List fragments;
	CustomApplication app;
	private TabPagerHelper tabPager = null;
	
	private void registerExitReceiver(String action){
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        registerReceiver(exitReceiver, filter);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results are passed on to whichever page TabPagerHelper reports as current.
		tabPager.getCurrentPage().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState,PersistableBundle outPersistentState){
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);		
       
		//启动升级检查APP任务
		UpdateManager.getUpdateManager().checkAppUpdate(this, false,1);
		
		app = (CustomApplication) getApplication();
		
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		
		firstTab = (RadioButton) findViewById(R.id.home_tab);
		secondTab = (RadioButton) findViewById(R.id.service_tab);	
		
		fragments = new ArrayList();
		
		homeFragment = new HomeFragment();
		serviceFragment = new OrderListFragment();
		mineFragment = new UserCenterFragment();
		
		fragments.add(homeFragment);
		fragments.add(serviceFragment);
		fragments.add(mineFragment);
		
		// 指定Fragment列表及对应的RadioGroup、根容器Id
		tabPager = new TabPagerHelper(this, fragments, tabGroup, R.id.fragment_container);
		tabPager.setSelectionListener(new MainRadioGroupListener(this));
		// Makes home the first selected tab, after the selection listener is in place.
		tabGroup.check(R.id.home_tab);
		
		// 为前两个tab设置触摸监听
		firstTab.setOnTouchListener(touchListener);
		secondTab.setOnTouchListener(touchListener);
        
		// MainTabReceiver handles broadcasts with this action for as long as the activity is
		// registered.
		registerExitReceiver("com.garvatia.emcs.cczb.exit");
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		
	}
	
    /**
     * Field initializers run at construction, so both listeners exist before onCreate uses them.
     */
    View.OnTouchListener touchListener = new MainTouchListener(this);
    
    private BroadcastReceiver exitReceiver = new MainTabReceiver(this);
}
