/*
 * Applies the push tags returned by the server. On success the result array is turned into a set
 * of strings and passed to JPush. Any other result code shows the server's message as a warning
 * toast.
 */
package com.garvatia.emcs.cczb.custom.activity;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginTagsResponseListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    LoginTagsResponseListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ApiResult result = new ApiResult(response);
        if(result.getResultCode() == Common.NetCodeSucess){
            JSONArray tags = (JSONArray)result.getResultValue();
            // A set drops repeated tags, so ["a","a","b"] registers two tags.
            Set<String> mTagSet = new HashSet<String>();
            for(int i=0; i<tags.length(); i++){
                try {
                    // An unreadable entry is printed and skipped, and the remaining tags are still
                    // added.
                    mTagSet.add(tags.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            JPushInterface.setTags(activity.getApplication(), mTagSet, null);
        }else {
            ToastUtil.showWarningToast(activity.getApplicationContext(), result.getResultMsg());
        }
    }
}
