/*
 * Shows the services of one top-level category, cat1Id, as a category list and a paged
 * pull-to-refresh product grid. Categories start with a local "所有" entry and are extended by
 * CategoriesResponseListener. Choosing a category goes through selectCategory, which clears the
 * grid and loads page 1. Paging state is package-private so RefreshListener can change it.
 * onCreateView must run first, because it reads both category ids from the fragment arguments.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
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

public class ProjectListFragment extends BaseFragment {
    View rootView;
    CustomApplication app;
    ListView categoryList;
    PullToRefreshGridView serviceGrid;
    CategoryAdapter categoryAdapter;
    ServiceProductAdapter serviceAdapter;
    List<ServiceCategory> categories = new ArrayList<ServiceCategory>();
    List<ServiceProduct> services = new ArrayList<ServiceProduct>();
    String cat1Id;
    String cat2Id;
    int pageSize = 24;
    int pageIndex = 1;
    /**
     * loadServices sends nextPage. Pull-up copies pageIndex into it, and selectCategory and
     * pull-down reset both to 1.
     */
    int nextPage = 1;
    /**
     * Holds the latest request so selectCategory and pull-up can cancel it before sending another.
     */
    JsonObjectRequest request;
    ServiceCategory selectedCategory = null;

    /**
     * Resets paging and clears the grid before loading the chosen category. Any load still in
     * flight is cancelled, so its rows are not added.
     */
    void selectCategory(int pos) {
        for (int i = 0; i < categories.size(); i++)
            categories.get(i).setCheck(false);

        // pos must be a valid index into categories. Position 0 is the "所有" entry, whose id is
        // empty.
        selectedCategory = categories.get(pos);
        pageIndex = 1;
        nextPage = 1;
        if (request != null)
            request.cancel();
        // Ends any refresh animation left by the request cancelled above.
        serviceGrid.onRefreshComplete();
        services.clear();
        categoryAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        categories.get(pos).setCheck(true);
        loadServices(selectedCategory.getCategoryId());
    }

    /**
     * Sends cat1Id, the given subcategory id, the saved community id, and nextPage and pageSize as
     * strings. For example, page 1 with pageSize 24 sends "1" and "24". Each call overwrites
     * request, so only the newest request can be cancelled.
     */
    void loadServices(String cat2) {
        ServiceProductRequest productRequest = new ServiceProductRequest(app);
        String communityId = PreferenceUtil.getString(app, "sp_file", "communityId");
        this.request = productRequest.requestServiceProductList(cat1Id, cat2, communityId, nextPage + "", pageSize + "", new ServiceListResponseListener(this));
    }

    private void loadCategories() {
        ServiceCategoryRequest request = new ServiceCategoryRequest(app);
        request.requestServiceCategories(cat1Id, new CategoriesResponseListener(this));
    }

    public void setupViews() {
        categoryList = (ListView) rootView.findViewById(R.id.list_category);
        serviceGrid = (PullToRefreshGridView) rootView.findViewById(R.id.grid_service);
        categoryAdapter = new CategoryAdapter(getContext(), categories);
        categoryList.setAdapter(categoryAdapter);
        // The last argument is 0 for one fixed top-level id and 1 for any other. cat1Id must be
        // non-null here, or equals throws.
        serviceAdapter = new ServiceProductAdapter(getContext(), services, cat1Id.equals("E389AB45-6285-453E-B476-B7FC0AD65280") ? 0 : 1);
        serviceGrid.setAdapter(serviceAdapter);
        serviceGrid.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * The "所有" entry is added first with an empty id, so fetched categories follow it. Services
     * load at once only when no subcategory was asked for. Otherwise CategoriesResponseListener
     * selects the matching row after categories arrive, and no services load until then.
     */
    public void initCategories() {
        ServiceCategory serviceCategory = new ServiceCategory();
        serviceCategory.setCategoryId("");
        serviceCategory.setCategoryCode("");
        serviceCategory.setCategoryName("所有");
        categories.add(serviceCategory);
        selectedCategory = categories.get(0);
        loadCategories();
        if (StringUtil.isNullOrEmpty(cat2Id)) {
            categories.get(0).setCheck(true);
            loadServices(selectedCategory.getCategoryId());
        }
    }

    public void bindListeners() {
        categoryList.setOnItemClickListener(new ListItemClickListener(this));
        serviceGrid.getRefreshableView().setOnItemClickListener(new ServiceDetailClickListener(this));
    }

    void initRefresh() {
        // The (true, false) proxy labels the pull-down header; the (false, true) proxy below
        // labels the pull-up footer.
        serviceGrid.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("");
        serviceGrid.getLoadingLayoutProxy(true, false).setRefreshingLabel("加载中...");
        serviceGrid.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pull_label));
        serviceGrid.getLoadingLayoutProxy(true, false).setReleaseLabel("松开后刷新");

        serviceGrid.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("");
        serviceGrid.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_label));
        serviceGrid.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.refreshing_label));
        serviceGrid.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_label));

        serviceGrid.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupViews must come first, because it builds the adapters that initCategories' requests
        // and replies notify.
        super.onActivityCreated(savedInstanceState);

        setupViews();

        initCategories();

        bindListeners();

        initRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.service_list_fragment2, container, false);
        app = (CustomApplication) getActivity().getApplication();
        // getArguments must be non-null with ServiceCat1Id set. ServiceCat2Id may be absent, which
        // selects "所有".
        cat1Id = this.getArguments().getString("ServiceCat1Id");
        cat2Id = this.getArguments().getString("ServiceCat2Id");
        return rootView;
    }
}
