/*
 * Handles the default-city response on the home screen. It shows the city name, stores the city id
 * and name in the "sp_file" preferences, and then asks for a community through loadCommunity(1). A
 * reply is acted on only when its result code equals Common.NetCodeSucess. Other replies are
 * logged and dropped.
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

class CityResponseListener implements Response.Listener<JSONObject> {

    CityResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleCity(JSONObject result) {
        AppointmentLogger.log(result.toString());
        ApiResult apiResult = new ApiResult(result);
        JSONObject cityObject;
        if (apiResult.getResultCode() == Common.NetCodeSucess) {
            try {
                // Only the first row is used. An empty array makes getJSONObject(0) throw
                // JSONException, which is caught, so the label, the preferences and the community
                // load are all skipped.
                cityObject = ((JSONArray) apiResult.getResultValue()).getJSONObject(0);
                homeFragment.cityText.setText(cityObject.getString("CityName"));
                homeFragment.cityText.setVisibility(View.VISIBLE);
                // city model
                PreferenceUtil.putString(homeFragment.getContext(), "sp_file", "cityId",cityObject.getString("CityId"));
                PreferenceUtil.putString(homeFragment.getContext(), "sp_file", "cityName",cityObject.getString("CityName"));
                homeFragment.loadCommunity(1);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCity(response);
    }

    final HomeFragment homeFragment;
}
