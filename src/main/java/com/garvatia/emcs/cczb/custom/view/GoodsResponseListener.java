/*
 * Turns a page of goods from the server into ServiceProduct objects with Gson and merges them into
 * GoodsListLayout's goods. The list is replaced when page 1 was requested and added to otherwise.
 * The listener also ends the grid's refresh animation, advances pageNum after a full page and
 * schedules a small scroll once the grid is updated.
 */
package com.garvatia.emcs.cczb.custom.view;

import com.android.volley.Response;
import com.garvatia.emcs.cczb.common.net.ApiResult;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsResponseListener implements Response.Listener<JSONObject> {

    final GoodsListLayout owner;

    GoodsResponseListener(GoodsListLayout layout) {
        owner = layout;
    }

    public void handleResponse(JSONObject jsonResponse) {
        ApiResult apiResult = new ApiResult(jsonResponse);
        owner.gridView.onRefreshComplete();
        if (owner.currentPage == 1) {
            owner.goods.clear();
        }
        JSONArray rows = (JSONArray) apiResult.getResultValue();
        // A short page leaves pageNum unchanged, so the next pull-up asks for the same page again,
        // and rows that contains finds already in the list are not added twice.
        if (rows.length() == owner.pageSize) {
            owner.pageNum++;
        }
        AppointmentLogger.log("pageNum:" + owner.pageNum + "  currentPage:" + owner.currentPage + " rows:" + rows.length());

        Gson gson = new Gson();
        try {
            for (int i = 0; i < rows.length(); i++) {
                String json = rows.getString(i);
                ServiceProduct product = gson.fromJson(json, ServiceProduct.class);
                if (!owner.goods.contains(product))
                    owner.goods.add(product);
            }
            owner.goodsAdapter.notifyDataSetChanged();

            // 列表加载之后将上拉加载的界面向上推移一部分，便于查看刚加载出来的数据
            owner.gridView.getRefreshableView().postDelayed(new ScrollRunnable(this), 500);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
