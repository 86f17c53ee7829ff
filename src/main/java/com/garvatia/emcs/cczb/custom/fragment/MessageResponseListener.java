package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows resultMsg as a toast. If resultMsg is missing, the exception is only logged and nothing is
 * shown.
 */
@SuppressWarnings({"TryWithIdenticalCatches", "cast"})
class MessageResponseListener implements Response.Listener {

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
    public void onResponse(Object object) {
        handleMessage((JSONObject) object);
    }

    final HomeFragment homeFragment;
}
