/*
 * Rebuilds CommunitySelectActivity's community list from a server response, but only when the
 * result reports success. Each array entry becomes a Community with id, name and address. The
 * adapter is refreshed once the list is built.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.model.Community;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommunityListResponseListener implements Response.Listener<JSONObject> {

    final CommunitySelectActivity activity;

    CommunityListResponseListener(CommunitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        ApiResult result = new ApiResult(response);
        // On a failed result the existing list and adapter are left untouched.
        if (result.isSuccess()) {
            try {
                JSONArray list = (JSONArray) result.getResultValue();
                // Cleared before the loop, so a parse error mid-way leaves a partial list, which the
                // adapter is still told of.
                activity.communities.clear();
                for (int i = 0; i < list.length(); i ++) {
                    JSONObject commObj = list.getJSONObject(i);
                    Community comm = new Community();
                    // CommunityId is required; getString throws when it is absent, and that ends
                    // the loop.
                    comm.setId(commObj.getString("CommunityId"));
                    // Name and address may be missing; they pass through nullToEmpty before being set.
                    comm.setName(StringUtil.nullToEmpty(commObj.optString("CommunityName")));
                    comm.setAddress(StringUtil.nullToEmpty(commObj.optString("CommunityAddress")));
                    activity.communities.add(comm);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                // The catch also refreshes the adapter, so the list on screen shows the cleared or
                // partly filled list.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
