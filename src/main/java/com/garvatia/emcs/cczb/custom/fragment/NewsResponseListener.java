package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.model.Information;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends each news entry, then refreshes the grid and scrolls to the top. If one entry is missing
 * a field, the entries before it are kept and the adapter is notified of them.
 */
class NewsResponseListener implements Response.Listener<JSONObject> {

    NewsResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleNews(JSONObject result) {
        try {
            ApiResult apiResult = new ApiResult(result);

            JSONObject newsObject;
            JSONArray rows = (JSONArray) apiResult.getResultValue();
            for (int j = 0; j < rows.length(); j++) {
                newsObject = rows.getJSONObject(j);
                Information information = new Information();
                information.setInformationId(newsObject.getString("InformationId"));
                information.setTitle(newsObject.getString("Title"));
                information.setAbout(newsObject.getString("About"));
                information.setInfoIconURL(newsObject.getString("InfoIconURL"));
                homeFragment.newsList.add(information);
            }

            homeFragment.newsAdapter.notifyDataSetChanged();
            homeFragment.scrollToTop();
        }
        catch (JSONException e) {
            e.printStackTrace();
            homeFragment.newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleNews(response);
    }

    final HomeFragment homeFragment;
}
