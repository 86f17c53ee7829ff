// Stand-in for the WeChat SDK's request base: every request says whether its arguments are complete.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public abstract boolean checkArgs();

	protected static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
