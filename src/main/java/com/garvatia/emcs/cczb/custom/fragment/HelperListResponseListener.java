/*
 * Volley success listener that merges one page of helpers into HelperListFragment. It clears the
 * list on page 1, stops the refresh and load-more indicators, parses each row of the result array
 * into a Helper with Gson, and notifies the adapter.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.custom.model.Helper;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HelperListResponseListener implements Response.Listener<JSONObject> {
    final HelperListFragment serviceFragment;

    HelperListResponseListener(HelperListFragment serviceFragment) {
        this.serviceFragment = serviceFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleHelperList(response);
    }

    public void handleHelperList(JSONObject jsonObject) {
        try {
            ApiResult result = new ApiResult(jsonObject);

            if (serviceFragment.pageIndex == 1)
                serviceFragment.helperList.clear();

            Gson gson = new Gson();

            serviceFragment.refreshLayout.refreshComplete();
            // The arguments (false, true) report a non-empty result with more to come, so
            // load-more stays available whatever the row count.
            serviceFragment.loadMoreContainer.loadMoreFinish(false, true);

            // Assumes the result value is a JSONArray. Each row is read as a string, logged, and
            // parsed on its own.
            JSONArray rows = (JSONArray) result.getResultValue();
            for (int i = 0; i < rows.length(); i++) {
                AppointmentLogger.log(rows.getString(i));
                Helper helper = gson.fromJson(rows.getString(i), Helper.class);
                serviceFragment.helperList.add(helper);
            }

            serviceFragment.listAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a JSON error, rows added before it stay in helperList, but the adapter is not
            // notified here.
            e.printStackTrace();
        }
    }
}
