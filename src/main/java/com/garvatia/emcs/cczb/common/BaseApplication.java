/*
 * Holds process-wide setup and session storage. onCreate starts JPush, publishes the instance in
 * the static application field and configures the image loader. The login session is two strings,
 * sessionKey and userId, kept in the preference file sp_file, and isLogin checks only the key. The
 * class also hands out one shared Volley queue and builds fresh image display options on each
 * call. goUrl opens CommonWebViewActivity on a given URL.
 */
package com.garvatia.emcs.cczb.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class BaseApplication extends Application {
	/**
	 * This stays null until onCreate runs, and it is set only after JPush has been initialised.
	 */
	public static BaseApplication application;
	private static RequestQueue requestQueue;
	private static boolean needUpdateApk;
	
	private void initImageLoader() {
		// Cache files go under imageloader/Cache in the app's own cache directory.
		File cacheDir = StorageUtils.getOwnCacheDirectory( getApplicationContext() , "imageloader/Cache" );
	    // Memory holds at most 2 MB of decoded images no larger than 720x1280, and the disk cache
	    // holds up to 50 MB or 100 files. LIFO serves the newest request first. Downloads time out
	    // after 5000 ms when connecting and 30000 ms when reading.
	    ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder( this ) 
	    	.memoryCacheExtraOptions(720, 1280)
	        .threadPoolSize( 10 )   
	        .threadPriority( Thread.NORM_PRIORITY - 2 )  
	        .denyCacheImageMultipleSizesInMemory()  
	        .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))  
	        .memoryCacheSize(2 * 1024 * 1024)  
	        .discCacheSize(50 * 1024 * 1024)  
	        .discCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())  
	        .tasksProcessingOrder(QueueProcessingType.LIFO)  
	        .discCacheFileCount(100)  
	        .discCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))  
	        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())   
	        .imageDownloader(new BaseImageDownloader(this, 5000, 30000))  
	        .writeDebugLogs() 
	        .build();  
	    ImageLoader.getInstance().init(imageLoaderConfig); 
	}
	
	public static void setNeedUpdateApk(boolean need) {
		needUpdateApk = need;
	}
	
	public static void setVersionCode(String code) {
		
	}
	
	public DisplayImageOptions getImageCacheOptions() {
		// Each call builds a new options object. The later imageScaleType call wins, so images
		// scale EXACTLY, and RGB_565 uses 2 bytes per pixel instead of 4.
		return new DisplayImageOptions.Builder() 
				.showImageOnLoading( R.drawable.img_load_error ) 
				.showImageForEmptyUri( R.drawable.img_load_error ) 
				.showImageOnFail( R.drawable.img_load_error ) 
				.cacheInMemory( true )  
				.cacheOnDisk( true ) 
				.imageScaleType( ImageScaleType.EXACTLY_STRETCHED) 
				.bitmapConfig( Bitmap.Config.RGB_565 ) 
				.imageScaleType( ImageScaleType.EXACTLY )   
				.considerExifParams( true )  
				.displayer( new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(100)) 
				.build();  
	}
	
	public RequestQueue getRequestQueue() {
		// The queue is created on first use and then shared by every later caller for the life of
		// the process.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}
	
	public String getSessionKey() {
		return PreferenceUtil.getString(this, "sp_file", "sessionKey");
	}
	
	// not getUserId(): Context has a hidden int getUserId() that a String one cannot override
	public String getUserIdString() {
		return PreferenceUtil.getString(this, "sp_file", "userId");
	}
	
	public void goUrl(Activity activity, String title, String url, int btndisplay, String btntext) {
		WebViewPushInfo webViewPushInfo = new WebViewPushInfo();
		webViewPushInfo.setTitle(title);
		webViewPushInfo.setUrl(url);
		webViewPushInfo.setBtndisplay(btndisplay);
		webViewPushInfo.setBtntext(btntext);
		Intent intent = new Intent();
		// This extra key matches BaseWebViewActivity.PUSHINFO.
		intent.putExtra("webviewpushinfo", webViewPushInfo);
		intent.setClass(activity, CommonWebViewActivity.class);
		activity.startActivity(intent);
	}
	
	public void initJPush() {
		JPushInterface.init(this);
	}
	
	public boolean isCustomApp() {
	 	// Only the one exact custom package name counts. BaseWebViewActivity uses this to pick its
	 	// base H5 URL.
	 	return getApplicationInfo().packageName.equals("com.garvatia.emcs.cczb.custom");
	}
	
	public boolean isLogin() {
		// An empty or missing key counts as logged out.
		return StringUtil.isNotEmpty(getSessionKey());
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		initJPush();
		
		application = this;
		initImageLoader();
		
	}
	
	public void setSessionKeyAndUserid(String sessionKey, String userId) {
		// Both values are stored only when both are non-empty. For example, ("k1", "") removes
		// both, so isLogin turns false.
		if (StringUtil.isNullOrEmpty(sessionKey) || StringUtil.isNullOrEmpty(userId)) {
			PreferenceUtil.remove(this, "sp_file", "sessionKey");
			PreferenceUtil.remove(this, "sp_file", "userId");
		} else {
			PreferenceUtil.putString(this, "sp_file", "sessionKey", sessionKey);
			PreferenceUtil.putString(this, "sp_file", "userId", userId);
		}
		
	}
}
