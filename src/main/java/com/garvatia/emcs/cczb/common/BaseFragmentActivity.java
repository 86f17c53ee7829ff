/*
 * Base for fragment-hosting screens. It caches the BaseApplication, registers a
 * LoginRedirectReceiver for BaseActivity.EXITACTION in onCreate and unregisters it in onDestroy,
 * so BaseActivity.logoutApp reaches these screens too. Resume and pause are reported to JPush.
 */
package com.garvatia.emcs.cczb.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.utils.InjectUtils;

public class BaseFragmentActivity extends FragmentActivity {

	private BroadcastReceiver exitReceiver = new LoginRedirectReceiver(this);
	
	protected BaseApplication app;
	
	private void registerExitReceiver(String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);		
		registerReceiver(exitReceiver, filter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InjectUtils.inject(this);
		app = (BaseApplication)getApplication();
		registerExitReceiver(BaseActivity.EXITACTION);
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate; without it the receiver would stay
		// registered after this activity is gone.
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
}
