/*
 * Robolectric tests of CommonWebViewActivity against the local test server: the url it loads, the
 * session script injected into its own pages, tel and error handling, the JsBridge calls a page
 * makes, the file-upload dialog with its gallery, camera and permission paths, and the web tabs of
 * MainActivity. The static helpers open, web and bridge are reused by other job tests to get a
 * page and its bridge.
 */
package com.garvatia.emcs.cczb.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garvatia.emcs.cczb.AppTest;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.net.JsBridge;
import com.garvatia.emcs.cczb.common.net.WebViewPushInfo;
import com.garvatia.emcs.cczb.custom.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

public class WebJobTest extends AppTest {

	/** The page as BaseApplication.goUrl opens it. */
	public static CommonWebViewActivity open(String title, String path) {
		// A relative path; the page prefixes Common.CustomH5URL itself, as the first test checks.
		WebViewPushInfo info = new WebViewPushInfo();
		info.setTitle(title);
		info.setUrl(path);
		Intent intent = new Intent(app(), CommonWebViewActivity.class);
		intent.putExtra(BaseWebViewActivity.PUSHINFO, info);
		// setup drives the activity through create, start and resume, so the WebView has been
		// asked to load before the test reads it.
		return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
	}

	static ShadowWebView web(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView));
	}

	public static JsBridge bridge(Activity activity) {
		// Looked up under the name the page's script uses; null if nothing was registered under
		// it.
		return (JsBridge) web(activity).getJavascriptInterface("AndroidApi");
	}

	/** A WebView that keeps every url loaded into it. */
	static class LoadLog extends WebView {
		final List<String> urls = new ArrayList<String>();

		LoadLog(Activity activity) {
			super(activity);
		}

		@Override
		public void loadUrl(String url) {
			// Recorded before the real load so tests can count the javascript urls the client
			// sends to a throwaway view.
			urls.add(url);
			super.loadUrl(url);
		}
	}

	/** The media scanner the platform asks when a camera intent carries a file uri: it finds nothing. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Every call gets an empty Bundle back, never null.
			return new Bundle();
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void pageLoadsSessionOnOwnPagesTelLinksAndErrorAsset() {
		// The session key and user id set here are the values the injected script must carry.
		app().setSessionKeyAndUserid("sk-web", "42");
		CommonWebViewActivity page = open("订单", "order/detail.html");
		assertEquals(Common.CustomH5URL + "order/detail.html", web(page).getLastLoadedUrl());
		assertEquals("订单", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

		android.webkit.WebViewClient client = web(page).getWebViewClient();
		LoadLog own = new LoadLog(page);
		// A fresh LoadLog is passed so only the loads done by onPageFinished are recorded.
		client.onPageFinished(own, Common.CustomH5URL + "order/detail.html");
		// Two loads on the own page: a script writing SessionKey and UserId into localStorage,
		// then a call to the page's setLocalStorage().
		assertEquals(2, own.urls.size());
		assertTrue(own.urls.get(0).contains("localStorage.SessionKey='sk-web'"));
		assertTrue(own.urls.get(0).contains("localStorage.UserId='42'"));
		assertEquals("javascript:setLocalStorage()", own.urls.get(1));
		LoadLog other = new LoadLog(page);
		// A page outside Common.CustomH5URL gets no session script.
		client.onPageFinished(other, "http://elsewhere.example/pages/order/detail.html");
		assertTrue(other.urls.isEmpty());

		WebView webView = (WebView) page.findViewById(R.id.webView);
		// true means the WebView does not load the tel link itself; the activity starts an
		// ACTION_VIEW intent with it instead.
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:4008001234"));
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals(Uri.parse("tel:4008001234"), dial.getData());

		// A load error on the page replaces it with the bundled error.html asset.
		client.onReceivedError(webView, -2, "offline", Common.CustomH5URL + "order/detail.html");
		assertEquals("file:///android_asset/error.html", web(page).getLastLoadedUrl());
	}

	@Test
	public void bridgePushViewButtonsLogoutAndLocation() {
		app().setSessionKeyAndUserid("sk-web", "42");
		CommonWebViewActivity page = open("首页", "home.html");
		JsBridge api = bridge(page);

		// btndisplay 1 asks the pushed page to show its right button with btntext; clicking it
		// runs btnevent as a javascript: url.
		api.pushView("{\"title\":\"详情\",\"url\":\"goods/detail.html?id=3\",\"btndisplay\":1,"
				+ "\"btntext\":\"分享\",\"btnevent\":\"share()\"}");
		Intent next = shadowOf(page).getNextStartedActivity();
		// The started intent is built into a real second page so its url and button can be
		// checked.
		CommonWebViewActivity pushed = Robolectric.buildActivity(CommonWebViewActivity.class, next).setup().get();
		assertEquals(Common.CustomH5URL + "goods/detail.html?id=3", web(pushed).getLastLoadedUrl());
		TextView pushedRight = (TextView) pushed.findViewById(R.id.tv_right);
		assertEquals(View.VISIBLE, pushedRight.getVisibility());
		assertEquals("分享", pushedRight.getText().toString());
		pushedRight.performClick();
		assertEquals("javascript:share()", web(pushed).getLastLoadedUrl());

		api.setBtnInfo("{\"btntext\":\"保存\",\"iconname\":\"\",\"btnevent\":\"save()\"}");
		// setBtnInfo changes the title bar through the main looper, so the queue is run before the
		// view is read.
		shadowOf(Looper.getMainLooper()).idle();
		TextView right = (TextView) page.findViewById(R.id.tv_right);
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals("保存", right.getText().toString());
		right.performClick();
		assertEquals("javascript:save()", web(page).getLastLoadedUrl());

		// curLocation is expected to return the stored JSON text exactly as it was given.
		api.setDefaultAddress("{\"CityId\":\"2\",\"CityName\":\"长春\",\"CommunityId\":\"7\",\"CommunityName\":\"南湖\"}");
		assertEquals("{\"CityId\":\"2\",\"CityName\":\"长春\",\"CommunityId\":\"7\",\"CommunityName\":\"南湖\"}",
				api.curLocation());

		api.logout();
		// Logout likewise finishes through posted work; afterwards the user is logged out and both
		// pages, the pushed one included, are finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(app().isLogin());
		assertEquals("", app().getUserIdString());
		assertTrue(page.isFinishing());
		assertTrue(pushed.isFinishing());
	}

	@Test
	public void uploadDialogAnswersTheChooserFromGalleryOrCamera() {
		CommonWebViewActivity page = open("反馈", "feedback.html");
		WebView webView = (WebView) page.findViewById(R.id.webView);
		ShadowActivity shadow = shadowOf(page);
		final List<Uri[]> answers = new ArrayList<Uri[]>();
		// Collects each array the page hands back to the WebView's file chooser callback.
		ValueCallback<Uri[]> chooser = new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				answers.add(value);
			}
		};

		// gallery
		web(page).getWebChromeClient().onShowFileChooser(webView, chooser, null);
		Button gallery = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_image);
		assertEquals(page.getString(R.string.upload_from_gallery), gallery.getText().toString());
		gallery.performClick();
		// Gallery opens a chooser for a result; an OK result with a content uri comes back as a
		// one-element array and the dialog closes.
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/5");
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, answers.size());
		assertArrayEquals(new Uri[]{picked}, answers.get(0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// camera, after the storage permission
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		web(page).getWebChromeClient().onShowFileChooser(webView, chooser, null);
		Button camera = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_phone);
		assertEquals(page.getString(R.string.upload_take_photo), camera.getText().toString());
		camera.performClick();
		// The camera button starts nothing by itself; it first shows an alert whose positive
		// button leads to the storage permission request.
		assertNull(shadow.getNextStartedActivityForResult());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
		// The grant is set both on the application and in the result passed to
		// onRequestPermissionsResult.
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[]{PackageManager.PERMISSION_GRANTED});
		ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		Uri photo = page.photoUri;
		// The capture writes to a file named IMG.jpg in a photo folder, and photoUri holds its
		// uri.
		assertTrue(String.valueOf(photo), photo.getPath().endsWith("photo/IMG.jpg"));
		// The camera result carries no data, so the answer is photoUri itself.
		shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertArrayEquals(new Uri[]{photo}, answers.get(1));
	}

	@Test
	public void interruptedPermissionRequestCountsAsRefusal() {
		CommonWebViewActivity page = open("反馈", "feedback.html");
		web(page).getWebChromeClient().onShowFileChooser((WebView) page.findViewById(R.id.webView), value -> { }, null);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_phone).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
		// Empty permission and result arrays, as when the request is interrupted, are expected to
		// be handled like a refusal: a toast and the page finishing.
		page.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
		assertEquals("你已经拒绝了此授权，无法进行后续操作", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
	}

	@Test
	public void webTabsLoadTheirPages() {
		app().setSessionKeyAndUserid("sk-web", "42");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The two tab clicks make both web tabs load; their urls are collected from each fragment
		// in the container that has a web_view.
		main.findViewById(com.garvatia.emcs.cczb.custom.R.id.service_tab).performClick();
		main.findViewById(com.garvatia.emcs.cczb.custom.R.id.mainTab3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> loaded = new ArrayList<String>();
		ViewGroup tabs = (ViewGroup) main.findViewById(com.garvatia.emcs.cczb.custom.R.id.fragment_container);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			View web = tabs.getChildAt(i).findViewById(com.garvatia.emcs.cczb.custom.R.id.web_view);
			if (web != null) {
				loaded.add(shadowOf((WebView) web).getLastLoadedUrl());
			}
		}
		assertTrue(loaded.toString(), loaded.contains(Common.CustomH5URL + "order/orderList.html"));
		assertTrue(loaded.toString(), loaded.contains(Common.CustomH5URL + "user/userCenter.html"));
	}
}
