/*
 * Serializable holder for the settings of a page to open: its title and URL, plus the right-hand
 * button's shown flag, text, script and background id. btnevent and btnbg have getters but no
 * setters here, so they can only be filled by field-level deserialization.
 */
package com.garvatia.emcs.cczb.common.net;

import java.io.Serializable;

/**
 * 打开新网页界面的参数（CommonWebViewActivity 的 "webviewpushinfo"），
 * 页面的 pushView 以同名字段的 json 传入。
 */
public class WebViewPushInfo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 右侧按钮显示状态：DISPLAY[0] 不显示，DISPLAY[1] 显示
     */
    public static final int[] DISPLAY = {0, 1};

    private String title;
    private String url;
    private int btndisplay;
    private String btntext;
    // 点击右侧按钮时执行的脚本
    private String btnevent;
    // 按钮文字为空时的背景图片id
    private int btnbg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBtndisplay() {
        return btndisplay;
    }

    public void setBtndisplay(int btndisplay) {
        this.btndisplay = btndisplay;
    }

    public String getBtntext() {
        return btntext;
    }

    public void setBtntext(String btntext) {
        this.btntext = btntext;
    }

    public String getBtnevent() {
        return btnevent;
    }

    public int getBtnbg() {
        return btnbg;
    }
}
