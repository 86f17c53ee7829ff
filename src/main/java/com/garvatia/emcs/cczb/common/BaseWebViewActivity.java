/*
 * Base for screens that show H5 pages in a WebView. A subclass supplies getUrl and calls init with
 * its WebView once BaseActivity.onCreate has set application. init configures the view, installs
 * the chrome and page clients, loads the home URL and exposes a JsBridge as AndroidApi. For
 * uploads, a bottom dialog wires its buttons to photo and file listeners, and onActivityResult
 * answers whichever WebView file callback is pending, chosen by request code. The
 * JavaScriptListener callbacks trigger a home reload or a reload on every resume.
 */
package com.garvatia.emcs.cczb.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.net.JavaScriptListener;
import com.garvatia.emcs.cczb.common.net.JsBridge;
import com.garvatia.emcs.cczb.common.util.MipmapResolver;
import com.garvatia.emcs.cczb.common.util.PermissionRequester;
import com.garvatia.emcs.cczb.common.util.StringUtil;

import java.io.File;

public abstract class BaseWebViewActivity extends BaseActivity implements JavaScriptListener {

	/**
	 * Single-Uri file callback, answered for request codes 1 and 3 and then cleared.
	 */
	public ValueCallback  mUploadMessage;
	/**
	 * Uri-array file callback, answered for request codes 2 and 4 and then cleared.
	 */
	public ValueCallback  mUploadMessageForAndroid5;
	public int ANDROID_Version = 5;
	public static final String PUSHINFO = "webviewpushinfo";

	protected WebView webView;
	protected JsBridge jsApi;
	
	/**
	 * Set by openCamera before the camera starts, and reported as the result when the camera
	 * returns RESULT_OK.
	 */
	Uri photoUri;
	
	public abstract String getUrl();
	
	public boolean isResumeRefresh = false;
	
	private int resultCode;
	
	Dialog uploadDialog;
	
	public static final int FILECHOOSER_RESULTCODE   = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
	public static final int PHOTO_RESULTCODE = 3;
	public static final int PHOTO_RESULTCODE_FOR_ANDROID_5 = 4;
	
	private int fileChooserMode = 2;
	
	final void loadHomePage() {
		// For example, the custom package with getUrl() returning "a.html" loads
		// Common.CustomH5URL + "a.html".
		String baseUrl = application.isCustomApp() ? Common.CustomH5URL : Common.ServiceH5URL;
		String url =  baseUrl + getUrl();
		webView.clearHistory();
		webView.loadUrl(url);
	}
	
	final void openImagePicker(){
		  
		Intent i = new Intent( Intent.ACTION_PICK );
		i.setType( "image/*" ); 
		// Request code 1 routes the picked image to mUploadMessage.
		startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
	}
	final void openFileChooser(){
		  
		Intent i = new Intent( Intent.ACTION_PICK );
		i.setType( "image/*" ); 
		
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "");
		// Request code 2 routes the pick to mUploadMessageForAndroid5. The upload dialog shown
		// next is dismissed when onActivityResult runs.
		startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
		
		showUploadDialog();
	}
	
	/**
	 * 显示选择框
	 */
	final void showUploadDialog() {
		// A new dialog is built only when none is showing, so repeated calls don't stack dialogs.
		// It is anchored at the bottom and spans the full width.
		if (uploadDialog == null || !uploadDialog.isShowing()) {
			uploadDialog = new Dialog(this, R.style.my_dialog);
			uploadDialog.setContentView(R.layout.upload_file_dialog);
			Window dialogWindow = uploadDialog.getWindow(); 
			dialogWindow.setGravity(Gravity.BOTTOM);
			dialogWindow.setWindowAnimations(R.style.dialog_enter_animation);
			dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			Button btn_dismiss = (Button) uploadDialog.findViewById(R.id.btn_dismiss);
			Button btn_add_phone = (Button) uploadDialog.findViewById(R.id.btn_add_phone);
			Button btn_add_image = (Button) uploadDialog.findViewById(R.id.btn_add_image);
			
			btn_dismiss.setOnClickListener(new DismissDialogClickListener(this));
			btn_add_phone.setOnClickListener(new TakePhotoClickListener(this));
			btn_add_image.setOnClickListener(new ChooseFileClickListener(this));
			
			uploadDialog.setOnDismissListener(new UploadDismissListener(this));
			uploadDialog.show();
		}
	}
	
	final void requestStoragePermission() {
		// This needs permissionHelper, which is created in onCreate; it asks for
		// WRITE_EXTERNAL_STORAGE and passes an ImageCaptureCallback.
		permissionHelper.requestPermission("系统需要访问本地存储的权限，请接受相关授权",
				new ImageCaptureCallback(BaseWebViewActivity.this));
	}
	
	final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// photoUri is stored before launch because the result is read from this field, not from
		// the returned intent.
		photoUri=Uri.fromFile(createPhotoFile());
		intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
		// A pending Uri-array callback selects code 4; otherwise code 3 is used.
		startActivityForResult(intent, mUploadMessageForAndroid5 != null ? PHOTO_RESULTCODE_FOR_ANDROID_5 : PHOTO_RESULTCODE);
	}
	
	static File createPhotoFile() {
		File path = null;
		File imageFile = null;
		try {
			path = new File(Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"photo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when Pictures/photo neither exists nor can be created. An old IMG.jpg is
		// deleted, so each capture reuses the same path.
		if (path.exists() || path.mkdirs()) {
			imageFile = new File(path.getPath() + File.separator+ "IMG.jpg");
			if (imageFile.exists())
				imageFile.delete();
		}
		return imageFile;
	}
	
	@Override
	public void isResumeRefresh(boolean isResume) {
		isResumeRefresh = isResume;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent intent) { 
		this.resultCode = resultCode;
		// Each branch answers its callback once and then clears it. An early return on a null
		// callback also skips the dialog dismissal at the end.
		if (requestCode == FILECHOOSER_RESULTCODE )
		{
			if (null == mUploadMessage) return;
			Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData(); 
	        mUploadMessage.onReceiveValue(result);
	        mUploadMessage = null;
	        
		}else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
		{
			if (null == mUploadMessageForAndroid5) return;
			// Cancel, failure or missing data sends an empty array rather than null, so the page's
			// file input still gets an answer.
			Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();
			if(result != null){
				Uri[] results = new Uri[]{result};
				mUploadMessageForAndroid5.onReceiveValue(results);
			}else{
				mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
			}
			mUploadMessageForAndroid5 = null;
		} else if (requestCode == PHOTO_RESULTCODE) {
			if (null == mUploadMessage) return;
			// For example, RESULT_OK returns photoUri, and any other code returns null.
			Uri result = resultCode != RESULT_OK ? null: photoUri;
	        mUploadMessage.onReceiveValue(result);
	        mUploadMessage = null;
		}else if (requestCode == PHOTO_RESULTCODE_FOR_ANDROID_5) {
			if (null == mUploadMessageForAndroid5) return;
			Uri result = resultCode != RESULT_OK ? null: photoUri;
			if(result != null){
				Uri[] results = new Uri[]{result};
				mUploadMessageForAndroid5.onReceiveValue(results);
			}else{
				mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
			}
			mUploadMessageForAndroid5 = null;
		} 
		
		if (uploadDialog != null)
			uploadDialog.dismiss();
	}
	PermissionRequester permissionHelper;
	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissionHelper = new PermissionRequester(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first. Then a still-showing upload dialog is dismissed so its
		// window is not leaked.
		if(uploadDialog != null && uploadDialog.isShowing())
			uploadDialog.dismiss();
	};

	@Override
	protected void onResume() {
		super.onResume();
		// webView is null until init runs, so this flag must only become true after init.
		if (isResumeRefresh) {
			webView.reload();
		}
	}

	public void setRightBtnInfo(String title, String icon, String jsFunc) {
		// tv_right must be in the layout. A non-empty title takes precedence; otherwise the icon
		// name is resolved to a mipmap and set as the background. Clicks go to a
		// JsCallClickListener that holds jsFunc.
		TextView right = (TextView)findViewById(R.id.tv_right);
		right.setVisibility(View.VISIBLE);
		
		if (StringUtil.isNotEmpty(title)) {
			right.setText(title);
		} else {
			Drawable drawable = getResources().getDrawable(MipmapResolver.getMipmapResId(icon));
			right.setBackground(drawable);
		}
		
		right.setOnClickListener(new JsCallClickListener(this, jsFunc));
		
	}
	
	@Override
	public void webViewReload() {
		// WebView may only be used on the UI thread, so the reload is posted there, which lets
		// callers on other threads trigger it.
		runOnUiThread(new LoadHomePageRunnable(this));
	}
	
	public void init(WebView mWebView) {
		
		webView = mWebView;
		webView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); 

        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024*1024*8);
        // This uses application, so init must follow BaseActivity.onCreate. The app cache is
        // capped at 8 MB.
        webSettings.setAppCachePath(application.getCacheDir().getAbsolutePath());
        
        webSettings.setAllowFileAccess(true);//设置内容可以从文件系统访问
        webSettings.setAllowFileAccessFromFileURLs(false);//本地资源中的js代码不能跨域访问其他本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        
        webSettings.setAppCacheEnabled(true); 
        jsApi = new JsBridge(this, this);
        
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        /**
         * 定义网页跳转动作
         */
        webView.setWebViewClient(new PageLoadWebViewClient(this));
        loadHomePage();
        /**
         * 添加 js 到 webview
         */
        webView.addJavascriptInterface(jsApi, "AndroidApi");
	}
}
