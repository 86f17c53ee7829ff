/*
 * Application subclass that records in shared preferences whether the guide pages have been seen.
 */
package com.garvatia.emcs.cczb.custom;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

/**
 * 用户端的Application：记录引导页是否已看过
 */
public class CustomApplication extends BaseApplication {

	/**
	 * 第一次启动：first_flag还没有记下(引导页没看过)
	 */
	public boolean isFirstLaunch() {
		return !PreferenceUtil.getBoolean(this, Common.SpFile, Common.first_flag);
	}

	/**
	 * 引导页看过了，以后启动直接进入主页面
	 */
	public void setGuideShown() {
		// Once this is written true, isFirstLaunch returns false on later launches until the
		// preferences are cleared.
		PreferenceUtil.putBoolean(this, Common.SpFile, Common.first_flag, true);
	}
}
