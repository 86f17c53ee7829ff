/*
 * Callbacks through which web page events reach native code, such as a reload request.
 */
package com.garvatia.emcs.cczb.common.net;

public interface JavaScriptListener {
    void webViewReload();

    /*
        true：进行刷新操作
        false：跳转到上一次页面
        监听h5页面中order列表页面操作，通知本地方法
     */
    void isResumeRefresh(boolean refresh);

}
