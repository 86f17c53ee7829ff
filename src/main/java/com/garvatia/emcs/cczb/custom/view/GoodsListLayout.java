/*
 * Builds a picker with a list of service categories and a pull-to-refresh grid of the goods in the
 * selected category, both filled by server requests. Construction inflates the layout, puts one
 * local entry first in the category list, wires the listener classes and requests the categories.
 * CategoryResponseListener then starts the first goods load. The click, refresh and response
 * listeners share this object's package-private fields (the lists, selectedCategory, pageNum,
 * currentPage and request), and a chosen product is handed out through closeListener.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.adapter.CategoryAdapter;
import com.garvatia.emcs.cczb.custom.adapter.ServiceProductAdapter;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.garvatia.emcs.cczb.custom.request.ServiceCategoryRequest;
import com.garvatia.emcs.cczb.custom.request.ServiceProductRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListLayout extends LinearLayout{

	private LinearLayout header;

	View.OnClickListener closeListener;
	CategoryAdapter categoryAdapter;
	ServiceProductAdapter goodsAdapter;

	ListView listView;
	PullToRefreshGridView gridView;

	/**
	 * Both lists are given to the adapters in init, so listeners change them in place and then
	 * notify the adapters; they never replace the lists.
	 */
	List<ServiceCategory> categories = new ArrayList<ServiceCategory>();
	List<ServiceProduct> goods = new ArrayList<ServiceProduct>();
	int pageSize = 12;
	/**
	 * pageNum is the next page to request. It grows only when a response fills a whole page of
	 * pageSize rows.
	 */
	int pageNum = 1;
	ServiceCategory selectedCategory = null;
	/**
	 * A value of 1 tells GoodsResponseListener to clear goods before adding rows; any other value
	 * appends. For example, page 1 returns 12 rows, so pageNum becomes 2; a pull-up then sets
	 * currentPage to 2 and appends page 2.
	 */
	int currentPage = 1; // 当前加载的页数
	/**
	 * Kept so that a pull-up can cancel the previous goods request before it starts the next one.
	 */
	JsonObjectRequest request;
	BaseApplication app;
	String type;

	public GoodsListLayout(Context context, BaseApplication app, String type) {
		super(context);
		this.app = app;
		this.type = type;
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_goods_list, this, true);
		header = (LinearLayout) findViewById(R.id.header);

		listView = (ListView) findViewById(R.id.category_list);
		gridView = (PullToRefreshGridView) findViewById(R.id.goods_list);

		categoryAdapter = new CategoryAdapter(getContext(), categories);
		listView.setAdapter(categoryAdapter);

		// The adapter's last argument is 0 only when type equals this fixed id, and 1 otherwise.
		goodsAdapter = new ServiceProductAdapter(getContext(), goods, type.equals("E389AB45-6285-453E-B476-B7FC0AD65280") ? 0 : 1);
		gridView.setAdapter(goodsAdapter);
		gridView.setMode(PullToRefreshBase.Mode.BOTH);

		// setupListeners must run before getCategoryList, so the local entry is at index 0 and
		// selectedCategory is set before any response or refresh reads them.
		setupListeners();
		getCategoryList();
	}

	final void loadGoods(String categoryId) {
		ServiceProductRequest productRequest = new ServiceProductRequest(app);
		// The community id is read from the sp_file preferences and sent with the page number and
		// page size, both as strings.
		String communityId = PreferenceUtil.getString(app, "sp_file", "communityId");
		request = productRequest.requestServiceProductList(
                type, categoryId,
				communityId, "" + pageNum, "" + pageSize,
				new GoodsResponseListener(this));
	}

	private void setupListeners() {
		// 分类ListView里面放置的是分类数据，goodsGridView里面放置的是所选分类对应的商品数据
		ServiceCategory allCategory = new ServiceCategory();
		allCategory.setCategoryId("");
		allCategory.setCategoryCode("");
		allCategory.setCategoryName("所有");
		categories.add(allCategory);
		selectedCategory = categories.get(0);
		listView.setOnItemClickListener(new CategoryClickListener(this));
		gridView.setOnItemClickListener(new GoodsClickListener(this));

		/***********设置上拉加载的下拉刷新*************/
		gridView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("");
		gridView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"加载中...");
		gridView.getLoadingLayoutProxy(true, false).setPullLabel(
				getContext().getString(R.string.pull_view_create_time));
		gridView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				"松开后刷新");
		gridView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("");
		gridView.getLoadingLayoutProxy(false, true).setPullLabel(
				getContext().getString(R.string.up_to_refresh));
		gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getContext().getString(R.string.load_more));
		gridView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getContext().getString(R.string.loosen_to_refresh));

		gridView.setOnRefreshListener(new RefreshListener(this));
		/***********设置上拉加载的下拉刷新*************/
	}

	private void getCategoryList() {
		new ServiceCategoryRequest(app).requestServiceCategories(type,
				new CategoryResponseListener(this));
	}

	public void setCloseListener(View.OnClickListener closeListener) {
		this.closeListener = closeListener;
	}
}
