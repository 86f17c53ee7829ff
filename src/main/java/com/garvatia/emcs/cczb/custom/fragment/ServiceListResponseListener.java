/*
 * Volley success listener that merges one page of services into ProjectListFragment's grid. It
 * ends the grid's refresh state and clears services when nextPage is 1. It advances pageIndex only
 * after a full page, adds each Gson-parsed ServiceProduct that is not already present, and
 * notifies the adapter. Half a second later it posts a tiny scroll.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.widget.GridView;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceListResponseListener implements Response.Listener<JSONObject> {
    final ProjectListFragment listFragment;

    ServiceListResponseListener(ProjectListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleServiceList(response);
    }

    public void handleServiceList(JSONObject jsonObject) {
        ApiResult result = new ApiResult(jsonObject);

        listFragment.serviceGrid.onRefreshComplete();
        if (listFragment.nextPage == 1) {
            listFragment.services.clear();
        }
        JSONArray rows = (JSONArray) result.getResultValue();
        // only increase page count if we're still getting the expected amount
        if (rows.length() == listFragment.pageSize) {
            // With pageSize 20, a 20-row response moves to the next page, while a 19-row response
            // keeps the same page for the next request.
            listFragment.pageIndex++;
        }

        Gson gson = new Gson();

        try {
            for (int i = 0; i < rows.length(); i++) {
                ServiceProduct product = gson.fromJson(rows.getString(i), ServiceProduct.class);
                // contains uses ServiceProduct.equals, so that method decides what counts as a
                // duplicate.
                if (!listFragment.services.contains(product)) {
                    listFragment.services.add(product);
                }
            }

            listFragment.serviceAdapter.notifyDataSetChanged();

            GridView gridView = listFragment.serviceGrid.getRefreshableView();
            // The 500 ms delay runs ServiceListScrollRunnable after this method has returned and
            // the adapter change has been posted.
            gridView.postDelayed(new ServiceListScrollRunnable(this), 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
