/*
 * Parses the category list sent by the server into ServiceCategory objects and appends them to
 * GoodsListLayout's categories, then checks the first entry and loads its goods.
 */
package com.garvatia.emcs.cczb.custom.view;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryResponseListener implements Response.Listener<JSONObject> {

    final GoodsListLayout owner;

    CategoryResponseListener(GoodsListLayout layout) {
        owner = layout;
    }

    public void handleResponse(JSONObject jsonResponse) {
        try {
            ApiResult apiResult = new ApiResult(jsonResponse);
            // An empty array leaves the list unchanged and starts no goods load. A JSONException
            // is only printed, and any categories added before it stay in the list.
            JSONArray rows = (JSONArray) apiResult.getResultValue();
            if (rows.length() > 0) {
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject categoryObject = rows.getJSONObject(i);
                    ServiceCategory category = new ServiceCategory();
                    category.setCategoryId(categoryObject.getString("CategoryId"));
                    category.setCategoryCode(categoryObject.getString("CategoryCode"));
                    category.setCategoryName(categoryObject.getString("CategoryName"));
                    owner.categories.add(category);
                }
                // Index 0 is the local entry that setupListeners added before this request was
                // sent, not the first server row, so the first goods load uses that entry's id.
                owner.categories.get(0).setCheck(true);
                owner.loadGoods(owner.categories.get(0).getCategoryId());
                owner.categoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
