package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.view.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the banner data with every entry in the result array. A missing field raises
 * JSONException, so the banner keeps its previous data.
 */
@SuppressWarnings({"TryWithIdenticalCatches", "cast"})
class BannerResponseListener implements Response.Listener {

    BannerResponseListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void handleBanners(JSONObject result) {
        try {
            ApiResult apiResult = new ApiResult(result);
            Banner banner;
            List banners = new ArrayList();
            // The result value is cast to JSONArray each time it is used. A non-array value throws
            // ClassCastException, which the catch here does not handle.
            for (int i = 0; i < ((JSONArray) apiResult.getResultValue()).length(); i++) {
                banner = new Banner();
                banner.setId(((JSONArray) apiResult.getResultValue()).getJSONObject(i).getString("BannerId"));
                banner.setUrl(((JSONArray) apiResult.getResultValue()).getJSONObject(i).getString("ImagePath"));
                banners.add(banner);
            }
            this.homeFragment.bannerView.setDataSource(banners);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object object) {
        handleBanners((JSONObject) object);
    }

    final HomeFragment homeFragment;
}
