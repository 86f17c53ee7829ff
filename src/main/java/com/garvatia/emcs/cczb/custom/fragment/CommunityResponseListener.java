/*
 * Handles the community response on the home screen. On a success code it shows the first
 * community's name and saves its id and name in "sp_file". It starts no further request, so it
 * ends the city-then-community chain that HomeFragment begins.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.net.Common;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommunityResponseListener implements Response.Listener<JSONObject> {

    CommunityResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleCommunity(JSONObject result) {
        AppointmentLogger.log(result.toString());
        ApiResult apiResult = new ApiResult(result);
        JSONObject communityCityObject;
        if (apiResult.getResultCode() == Common.NetCodeSucess) {
            try {
                // An empty array makes getJSONObject(0) throw JSONException, which is caught. The
                // label keeps its current visibility and no preference is written.
                communityCityObject = ((JSONArray) apiResult.getResultValue()).getJSONObject(0);
                homeFragment.communityText.setVisibility(View.VISIBLE);
                homeFragment.communityText.setText(communityCityObject.getString("CommunityName"));
                // The id is stored lower-cased, unlike the name and unlike the city id in
                // CityResponseListener. Code that compares against this key sees the lower-case
                // form.
                PreferenceUtil.putString(homeFragment.getContext(), "sp_file", "communityId", communityCityObject.getString("CommunityId").toLowerCase());
                PreferenceUtil.putString(homeFragment.getContext(), "sp_file", "communityName", communityCityObject.getString("CommunityName"));
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCommunity(response);
    }

    final HomeFragment homeFragment;
}
