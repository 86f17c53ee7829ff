/*
 * Request envelope for the network API. It copies the user id and session key from the application
 * at construction, carries callSource and ip, and collects string parameters into a JSON object.
 * toJSONString serializes all of it with Gson.
 */
package com.garvatia.emcs.cczb.common.net;

import android.app.Activity;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * 封装网络接口的基本参数
 */

public class RequestInfo {

    private String callSource = "3";
    private String ip = "";
    private String userId = "";
    private String sessionKey = "";

    // 请求时传递的数据
    private JsonObject param = new JsonObject();


    public RequestInfo(Activity context){
        // The id and key are read once here, so an existing instance does not pick up a later
        // login.
        userId = ((BaseApplication)context.getApplication()).getUserIdString();
        sessionKey = ((BaseApplication)context.getApplication()).getSessionKey();
    }

    public RequestInfo(BaseApplication application){
        userId = application.getUserIdString();
        sessionKey = application.getSessionKey();
    }

    public void addProperty(String key, String value) {
        param.addProperty(key, value);
    }

    public String getCallSource() {
        return callSource;
    }

    public String getIp() {
        return ip;
    }

    public JsonObject getParam() {
        return param;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setCallSource(String callSource) {
        this.callSource = callSource;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String toJSONString(){
        // Gson writes every field, so a new instance gives
        // {"callSource":"3","ip":"",...,"param":{}}. serializeNulls keeps a null userId or
        // sessionKey as "userId":null rather than dropping it. A new Gson is built on each call.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
