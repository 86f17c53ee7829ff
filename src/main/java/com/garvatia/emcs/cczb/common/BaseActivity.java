/*
 * Base for the app's activities. onCreate runs InjectUtils.inject, caches the BaseApplication,
 * wires the back button and registers a receiver for EXITACTION. onDestroy unregisters that
 * receiver and cancels the loading dialog. logoutApp broadcasts EXITACTION, so every open activity
 * with that receiver registered receives it. JPush is told of each resume and pause.
 */
package com.garvatia.emcs.cczb.common;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.utils.InjectUtils;
import com.garvatia.emcs.cczb.common.util.StringUtil;

public abstract class BaseActivity extends InstrumentedActivity {
	
	public BaseApplication application;
	
	public static final String EXITACTION = "com.garvatia.emcs.cczb.exit";
	
	protected BroadcastReceiver exitReceiver = new ExitBroadcastReceiver(this);
	
	protected boolean initialized = false;
	private Dialog dialog;
	private int loadingCount = 1;

	private void registerExitReceiver(String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		registerReceiver(exitReceiver, filter);
	}
	
	public void cancelDialog() {
		if (dialog != null) {
			dialog.cancel();
		}
	}
	
	public void initBackBtn() {
		TextView tv_back = (TextView)findViewById(R.id.tv_back);
		// A layout without tv_back, or a content view that is not yet set, leaves the listener
		// unset.
		if (tv_back != null) {
			tv_back.setOnClickListener(new FinishActivityClickListener(this));
		}
	}
	
	public void logoutApp() {
		Intent intent = new Intent();
		intent.setAction(EXITACTION);
		sendBroadcast(intent);
	}
	
	@Override
	@TargetApi(23)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InjectUtils.inject(this);
		application = (BaseApplication) getApplication();
		initBackBtn();
		registerExitReceiver(EXITACTION);
	}

	@Override
	protected void onDestroy() {
		// This must pair with the registration in onCreate, because unregistering a receiver that
		// was never registered throws IllegalArgumentException.
		unregisterReceiver(exitReceiver);
		cancelDialog();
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

	public void setBackBtnInvisible() {
		// Unlike initBackBtn there is no null check here, so the layout must contain tv_back.
		findViewById(R.id.tv_back).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * A String argument selects this overload over Activity.setTitle(CharSequence), so it sets
	 * tv_title and not the window title.
	 */
	public void setTitle(String title) {
		TextView titleView = (TextView)findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	public void showDialog(String msg) {
		// A dialog that is still showing is cancelled first, so only one loading dialog exists at
		// a time. A null or empty msg hides the text line.
		if (dialog != null && dialog.isShowing()){
			dialog.cancel();
			dialog = null;
		}

		dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(R.layout.network_loading_layout);
		TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);

		if (StringUtil.isNullOrEmpty(msg)) {
			tv_msg.setVisibility(View.GONE);
		} else {
			tv_msg.setText(msg);
		}

		dialog.show();
	}
}
