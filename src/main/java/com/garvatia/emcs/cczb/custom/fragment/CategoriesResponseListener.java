/*
 * Fills the service screen's category list from a categories response, then selects a subcategory
 * if the screen was opened with one. Rows are appended after the local "所有" entry that
 * ProjectListFragment.initCategories adds first. So a fetched row at array index i lands at list
 * position i + 1. The id search runs after the append, so it covers the new rows.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesResponseListener implements Response.Listener<JSONObject> {

    CategoriesResponseListener(ProjectListFragment projectListFragment) {
        this.serviceFragment = projectListFragment;
    }

    public void handleCategories(JSONObject result) {
        try {
            ApiResult apiResult = new ApiResult(result);
            JSONArray rows = (JSONArray) apiResult.getResultValue();
            // The adapter is notified only when at least one row arrived. An empty array leaves
            // the list unchanged, but the cat2Id search below still runs.
            if (rows.length() > 0) {
                JSONObject categoryObject;
                for (int i = 0; i < rows.length(); i++) {
                    categoryObject = rows.getJSONObject(i);
                    ServiceCategory serviceCategory = new ServiceCategory();
                    serviceCategory.setCategoryId(categoryObject.getString("CategoryId"));
                    serviceCategory.setCategoryCode(categoryObject.getString("CategoryCode"));
                    serviceCategory.setCategoryName(categoryObject.getString("CategoryName"));
                    serviceFragment.categories.add(serviceCategory);
                }
                serviceFragment.categoryAdapter.notifyDataSetChanged();
            }

            if (StringUtil.isNotEmpty(serviceFragment.cat2Id)) {
                for (int i = 0; i < serviceFragment.categories.size(); i++) {
                    // Ids are compared without regard to case, and the first match wins.
                    // selectCategory clears the grid and loads that row's services, then
                    // setSelection scrolls the list to it. If no row matches, nothing is selected
                    // here.
                    if (serviceFragment.categories.get(i).getCategoryId().equalsIgnoreCase(serviceFragment.cat2Id)) {
                        serviceFragment.selectCategory(i);
                        serviceFragment.categoryList.setSelection(i);
                        break;
                    }
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCategories(response);
    }

    final ProjectListFragment serviceFragment;
}
