/*
 * Turns a banner-list response into Banner objects and hands them to the home fragment's banner
 * view. Volley calls onResponse, which passes the reply to handleBanners. Each row's BannerId and
 * ImagePath become one Banner, and the whole list goes to the view in a single setDataSource call.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BannerResponseListener implements Response.Listener<JSONObject> {

    BannerResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleBanners(JSONObject result) {
        try {
            ApiResult apiResult = new ApiResult(result);
            Banner banner;
            // Rows are collected here first. If any row throws JSONException, setDataSource is
            // skipped and the view's data source stays as it was.
            List banners = new ArrayList();
            // A non-array result value throws ClassCastException, which the catch here does not
            // handle.
            JSONArray rows = (JSONArray) apiResult.getResultValue();
            for (int i = 0; i < rows.length(); i++) {
                banner = new Banner();
                banner.setId(rows.getJSONObject(i).getString("BannerId"));
                banner.setUrl(rows.getJSONObject(i).getString("ImagePath"));
                banners.add(banner);
            }
            this.homeFragment.bannerView.setDataSource(banners);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleBanners(response);
    }

    final HomeFragment homeFragment;
}
