/*
 * Builds a request URL from Common.BaseURL and the path, packing the whole RequestInfo as
 * Base64-encoded JSON into the single appParam query value.
 */
package com.garvatia.emcs.cczb.common.net;

import com.garvatia.emcs.cczb.common.util.StringUtil;

public class RequestUrlBuilder {

    private String path;
    private RequestInfo requestInfo;

    public RequestUrlBuilder(String path, RequestInfo requestInfo) {
        this.path = path;
        this.requestInfo = requestInfo;
    }

    /**
     * 获取请求链接地址 ：BaseURL + path?appParam=requestInfo
     *
     * @return 链接地址
     */
    public String getUrl() {
        return Common.BaseURL + path + "?appParam=" + StringUtil.base64Encode(requestInfo.toJSONString());
    }
}
