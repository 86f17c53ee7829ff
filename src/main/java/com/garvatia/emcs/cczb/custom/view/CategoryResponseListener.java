package com.garvatia.emcs.cczb.custom.view;

import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends the server categories after the existing "all" entry and starts the first goods load.
 */
class CategoryResponseListener implements com.android.volley.Response.Listener{

    final GoodsListLayout owner;

    CategoryResponseListener(GoodsListLayout layout) {
        super();
        owner = layout;
    }

    public void handleResponse(JSONObject jsonResponse) {
        try {
            ApiResult apiResult = new ApiResult(jsonResponse);
            // With no server categories nothing is checked and no goods load is started from here.
            if (((JSONArray) apiResult.getResultValue()).length() > 0) {
                for (int i = 0; i < ((JSONArray) apiResult.getResultValue()).length(); i++) {
                    JSONObject categoryObject = ((JSONArray) apiResult.getResultValue()).getJSONObject(i);
                    ServiceCategory category = new ServiceCategory();
                    category.setCategoryId(categoryObject.getString("CategoryId"));
                    category.setCategoryCode(categoryObject.getString("CategoryCode"));
                    category.setCategoryName(categoryObject.getString("CategoryName"));
                    owner.categories.add(category);
                }
                ((ServiceCategory) owner.categories.get(0)).setCheck(true);
                owner.loadGoods(((ServiceCategory) owner.categories.get(0)).getCategoryId());
                owner.categoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
