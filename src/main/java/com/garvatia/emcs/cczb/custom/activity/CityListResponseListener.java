/*
 * Fills CitySelectActivity's city list from a server response. The result value is read as a JSON
 * array, and each object's CityId, CityName and CityNamePY become a SortEntry's number, name and
 * key. The shared cities list is emptied, refilled, sorted with the activity's pinyinComparator
 * and then pushed to cityAdapter. A JSONException stops the loop and is only printed, so the sort
 * and the adapter refresh are skipped.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortEntry;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityListResponseListener implements Response.Listener<JSONObject>{

    final CitySelectActivity activity;

    CityListResponseListener(CitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        AppointmentLogger.log(response.toString());
        ApiResult result = new ApiResult(response);
        try {
            JSONArray list = (JSONArray) result.getResultValue();
            activity.cities.clear();
            for (int i = 0; i < list.length(); i ++) {
                JSONObject city = list.getJSONObject(i);
                SortEntry entry = new SortEntry();
                entry.setNumber(city.getString("CityId"));
                entry.setName(city.getString("CityName"));
                entry.setKey(city.getString("CityNamePY"));
                // The index letter is the first character of the pinyin key in upper case, so
                // "beijing" files under "B".
                entry.setSortLetter(entry.getKey().substring(0,1).toUpperCase());
                activity.cities.add(entry);
            }
            //根据a-z进行排序源数据
            Collections.sort(activity.cities, activity.pinyinComparator);
            // Runs only after the sort, so the adapter's section positions match the sorted order.
            activity.cityAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
