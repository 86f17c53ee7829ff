/*
 * Paged list of helpers for one service category, with a drop-down menu above a ListView; the menu
 * holds a sort tab and a project tab. onCreateView inflates the layout and reads the category id
 * from the arguments. onActivityCreated then builds the menus and the list, starts the first load,
 * and wires pull-to-refresh and automatic load-more. The listeners in this package share the
 * fragment's package-private fields: they reset pageIndex and clear helperList before reloading,
 * and HelperListResponseListener fills helperList from each response.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.common.view.dropmenu.DropDownMenu;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.adapter.HelperListAdapter;
import com.garvatia.emcs.cczb.custom.model.Helper;
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.garvatia.emcs.cczb.custom.request.ServiceProductRequest;
import com.garvatia.emcs.cczb.custom.view.DropMenuLayout;
import com.garvatia.emcs.cczb.custom.view.GoodsListLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelperListFragment extends BaseFragment {
    /**
     * Menu panels in tab order; setupMenu pairs them with tabTitles by position.
     */
    private List<View> menuViews = new ArrayList();
    PtrClassicFrameLayout refreshLayout;
    LoadMoreListViewContainer loadMoreContainer;
    View rootView;

    private void initRefresh() {
        this.refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.pull_to_refresh);
        this.refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        // Ties the refresh header's last-update time to this fragment.
        this.refreshLayout.setLastUpdateTimeRelateObject(this);
    }

    private void initLoadMore() {
        this.loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_container);
        // With auto load-more on, reaching the list end calls LoadMoreListener, which increments
        // pageIndex and loads.
        this.loadMoreContainer.setAutoLoadMore(true);

        this.loadMoreContainer.useDefaultHeader();
        this.loadMoreContainer.setLoadMoreHandler(new LoadMoreListener(this));
    }

    DropDownMenu dropDownMenu;
    DropMenuLayout sortMenu;
    GoodsListLayout projectMenu;
    /**
     * Labels for the sort tab and the project tab, in the same order as menuViews.
     */
    private String[] tabTitles = {"排序", "项目"};
    BaseApplication app;
    /**
     * Null until the project menu reports a choice; loadData then sends an empty project id.
     */
    ServiceProduct selectedService;
    ListView serviceListView;
    private String cat1Id;
    HelperListAdapter listAdapter;

    /**
     * Needs rootView, app and cat1Id from onCreateView. It starts the first load before
     * initRefresh and initLoadMore assign refreshLayout and loadMoreContainer, which the response
     * handler uses.
     */
    public void setupViews() {
        dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.drop_down_menu);
        sortMenu = new DropMenuLayout(getContext());
        sortMenu.setCloseListener(new DropMenuCloseListener(this));
        menuViews.add(this.sortMenu);
        projectMenu = new GoodsListLayout(getContext(), this.app, cat1Id);
        menuViews.add(this.projectMenu);
        this.projectMenu.setCloseListener(new ServiceTabClickListener(this));

        // Inflated without a parent, so MATCH_PARENT layout params are set explicitly before the
        // view is handed to the drop-down menu.
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.grid_service_list, null);
        serviceListView = (ListView) contentView.findViewById(R.id.listview);
        listAdapter = new HelperListAdapter(this.getContext(), this.helperList);
        serviceListView.setAdapter(listAdapter);
        serviceListView.setOnItemClickListener(new HelperItemClickListener(this));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        dropDownMenu.setupMenu(Arrays.asList(this.tabTitles), menuViews, contentView);

        loadData();
    }

    /**
     * Empty hook that runs after setupViews and before the refresh wiring; subclasses may override
     * it.
     */
    public void onInitData() {
    }

    /**
     * Empty hook that runs last in onActivityCreated.
     */
    public void onPostInit() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views and the first load, then onInitData, the refresh and load-more
        // wiring, and finally onPostInit.
        setupViews();
        onInitData();
        initRefresh();
        initLoadMore();
        onPostInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service_list, container, false);
        // Throws ClassCastException if the application is not a CustomApplication.
        this.app = (CustomApplication) getActivity().getApplication();

        // The arguments bundle must exist and carry ServiceCat1Id, because getCategoryParam calls
        // equalsIgnoreCase on this value.
        this.cat1Id = getArguments().getString("ServiceCat1Id");

        return rootView;
    }

    /**
     * Rows requested per page.
     */
    private int pageSize = 20;
    /**
     * 1-based page number; the menu and refresh listeners reset it to 1, and LoadMoreListener
     * increments it.
     */
    int pageIndex = 1;

    /**
     * Backing list shared with listAdapter and changed in place by the listeners in this package.
     */
    List<Helper> helperList = new ArrayList();

    final void loadData() {
        ServiceProductRequest req = new ServiceProductRequest(this.app);
        String communityId = PreferenceUtil.getString(app, "sp_file", "communityId");

        // Numbers are sent as strings; for example, page 2 sends "2" with page size "20".
        req.requestHelperByCondition(this.cat1Id, selectedService == null ? "" : selectedService.getServiceProductId(), communityId, this.sortMenu.getSelectedValue() + "", pageIndex + "", pageSize + "", new HelperListResponseListener(this));
    }

    /**
     * Maps the category id, ignoring case, to a cate query parameter for detail pages. Ids that
     * are not listed fall back to &cate=wx, as does the last listed id.
     */
    final String getCategoryParam() {
        if (cat1Id.equalsIgnoreCase("E389AB45-6285-453E-B476-B7FC0AD65280")) {   //维修
            return "&cate=wx";
        } else if (cat1Id.equalsIgnoreCase("BD2E20DD-ACC7-4F7B-8C49-65C6466ECE86")) {  //洗车
            return "&cate=xc";
        } else if (cat1Id.equalsIgnoreCase("33CE7C3F-BE66-41F1-B6E6-CA3FF54A6ABB")) {   //家教
            return "&cate=jj";
        } else if (cat1Id.equalsIgnoreCase("B24C99C0-4734-40D7-946E-1F241DC23649")) { //家政
            return "&cate=jz";
        } else if (cat1Id.equalsIgnoreCase("12B705B6-42FF-4E60-A098-46648044EEAE")) {
            return "&cate=wx";
        } else {
            return "&cate=wx";
        }
    }
}
