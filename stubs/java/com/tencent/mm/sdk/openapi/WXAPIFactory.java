// Stand-in for the WeChat SDK's API factory: answers as a phone without the WeChat app (nothing sent, nothing paid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	private static boolean appInstalled;
	private static BaseReq lastReq;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(BaseReq req) {
				lastReq = req;
				return appInstalled && req.checkArgs();
			}
		};
	}

	// for tests: make the API answer as if the WeChat app took the request
	public static void setAppInstalled(boolean installed) {
		appInstalled = installed;
	}

	// for tests: the last request handed to the API
	public static BaseReq getLastReq() {
		return lastReq;
	}
}
