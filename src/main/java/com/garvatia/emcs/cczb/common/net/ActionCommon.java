/*
 * Holds the implicit-intent action string that opens the login screen.
 */
package com.garvatia.emcs.cczb.common.net;

public class ActionCommon {

    //启动登录页面的Action
    public static final String LoginAction = "com.garvatia.emcs.cczb.login";

}
