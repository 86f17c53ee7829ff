// Stand-in for the WeChat SDK's share request: a web page (title, description, url, thumbnail) sent to a chat or the timeline.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public String title;
		public String description;
		public String webpageUrl;
		public byte[] thumbData;
		public int scene;

		@Override
		public boolean checkArgs() {
			return !isEmpty(webpageUrl);
		}
	}
}
