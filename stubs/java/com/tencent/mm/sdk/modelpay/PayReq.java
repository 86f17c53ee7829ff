// Stand-in for the WeChat SDK's payment request: the order fields the page hands over, all required.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	@Override
	public boolean checkArgs() {
		return !isEmpty(appId) && !isEmpty(partnerId) && !isEmpty(prepayId) && !isEmpty(packageValue)
				&& !isEmpty(nonceStr) && !isEmpty(timeStamp) && !isEmpty(sign);
	}
}
