/*
 * Shows the resultMsg text of any reply as a toast on the home fragment's context. The result code
 * is not checked, so every message is shown the same way. A reply without resultMsg throws
 * JSONException, which is caught and only printed.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MessageResponseListener implements Response.Listener<JSONObject> {

    MessageResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleMessage(JSONObject result) {
        try {
            String message = result.getString("resultMsg");
            ToastUtil.showToast(homeFragment.getContext(), message);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleMessage(response);
    }

    final HomeFragment homeFragment;
}
