/*
 * Drives the home tab: the saved city and community labels, a banner carousel, a short news grid
 * and shortcut tiles that open web pages or the service list screen. onCreateView inflates the
 * layout and caches the application. onActivityCreated then finds views, starts loads and binds
 * clicks. Replies arrive through the small listener classes in this package, which write straight
 * into the package-private fields here. City and community choices persist in the "sp_file"
 * preferences, and the two pickers report back through onActivityResult with request codes 1 and
 * 2.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.common.view.GridViewForScrollView;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.activity.CitySelectActivity;
import com.garvatia.emcs.cczb.custom.activity.CommunitySelectActivity;
import com.garvatia.emcs.cczb.custom.activity.LoginActivity;
import com.garvatia.emcs.cczb.custom.activity.ProjectAndHelpersActivity;
import com.garvatia.emcs.cczb.custom.adapter.NewsAdapter;
import com.garvatia.emcs.cczb.custom.model.Information;
import com.garvatia.emcs.cczb.custom.request.BannerPicRequest;
import com.garvatia.emcs.cczb.custom.request.CityRequest;
import com.garvatia.emcs.cczb.custom.request.InformationRequest;
import com.garvatia.emcs.cczb.custom.request.SignInRequest;
import com.garvatia.emcs.cczb.custom.view.HomeBannerViewContainer;
import com.garvatia.emcs.cczb.custom.view.banner.BaseBannerViewContainer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
        View.OnClickListener {

    View rootView;
    BaseBannerViewContainer bannerView;
    ScrollView scrollView;
    /**
     * Cached in onCreateView. Every request object and several click handlers use it, so none of
     * them may run before onCreateView.
     */
    CustomApplication app;
    TextView cityText;
    TextView communityText;
    private TextView feedbackButton;
    private LinearLayout promotionLayout;
    private LinearLayout couponLayout;
    private LinearLayout rewardLayout;
    private LinearLayout insuranceLayout;
    private LinearLayout cleaningLayout;
    private LinearLayout repairLayout;
    private LinearLayout moveLayout;
    private LinearLayout cleaningPlusLayout;
    private LinearLayout houseLayout;
    private LinearLayout errandLayout;
    private LinearLayout clothesWashLayout;

    private GridViewForScrollView gridView;
    NewsAdapter newsAdapter;
    /**
     * Handed to NewsAdapter when it is built, and appended to by NewsResponseListener.
     * NewsItemClickListener reads it by grid position, so tapping cell n opens newsList.get(n).
     */
    List<Information> newsList = new ArrayList<Information>();


    /**
     * Called by loadData and again by NewsResponseListener after the grid fills. A new Handler is
     * created each time, so this must run on a thread with a Looper, such as the main thread.
     */
    final void scrollToTop() {
        // scrolls the page back to the top after a short delay
        new Handler().postDelayed(new ScrollToTopTask(this), 200L);
    }

    /**
     * Decides from the saved preferences what to fetch. With no saved city id it requests the
     * default city, whose listener then also loads a community. With a saved city it shows the
     * name and requests a community only if none is saved. For example, with both ids empty only
     * loadCities runs here, and both labels appear once both replies arrive.
     */
    private void refreshLocation() {
        if (StringUtil.isNullOrEmpty(PreferenceUtil.getString(getContext(), "sp_file", "cityId"))) {
            loadCities();
        } else {
            cityText.setVisibility(View.VISIBLE);
            cityText.setText(PreferenceUtil.getString(getContext(), "sp_file", "cityName"));
            if (StringUtil.isNullOrEmpty(PreferenceUtil.getString(getContext(), "sp_file", "communityId"))) {
                loadCommunity(1);
            }
        }

        // This is checked apart from the branch above because either branch may leave an earlier
        // community saved. It reads what is stored now, not the reply to a request just started.
        if (StringUtil.isNotEmpty(PreferenceUtil.getString(getContext(), "sp_file", "communityId"))) {
            communityText.setVisibility(View.VISIBLE);
            communityText.setText(PreferenceUtil.getString(getContext(), "sp_file", "communityName"));
        }
    }

    /**
     * pageSize is passed through unchanged. Callers here use 1 (refreshLocation and the
     * default-city reply) and 2 (after a city change).
     */
    final void loadCommunity(int pageSize) {
        CityRequest request = new CityRequest(app);
        request.requestCommunityByCityId(pageSize, new CommunityResponseListener(this));
    }

    private void loadBanners() {
        // load banner
        BannerPicRequest request = new BannerPicRequest(app);
        request.requestBannerOrPropagandaPic("", 0, 1, new BannerResponseListener(this));
    }

    private void loadNews() {
        InformationRequest request = new InformationRequest(app);
        request.requestInformationList(1, 4, new NewsResponseListener(this));
    }

    private void loadCities() {
        CityRequest request = new CityRequest(app);
        // CityResponseListener chains into loadCommunity(1) on success, so this one call can fill
        // both the city and the community labels.
        request.requestDefaultCity(1, new CityResponseListener(this));
    }

    /**
     * Must run before loadData and bindClickListeners. The reply listeners write to these views,
     * and bindClickListeners dereferences each of them. rootView comes from onCreateView.
     */
    public void initViews() {
        bannerView = (HomeBannerViewContainer) rootView
                .findViewById(R.id.home_banner_view);
        cityText = (TextView) rootView.findViewById(R.id.text_city);
        feedbackButton = (TextView) rootView.findViewById(R.id.feedback_button);
        scrollView = (ScrollView) rootView.findViewById(R.id
                .scroll_view_content);

        communityText = (TextView) rootView.findViewById(R.id.text_community);
        promotionLayout = (LinearLayout) rootView.findViewById(R.id.linear_promotion);
        couponLayout = (LinearLayout) rootView.findViewById(R.id.linear_coupon);
        rewardLayout = (LinearLayout) rootView.findViewById(R.id.linear_reward);
        insuranceLayout = (LinearLayout) rootView.findViewById(R.id.linear_insurance);

        moveLayout = (LinearLayout) rootView.findViewById(R.id.linear_move);
        houseLayout = (LinearLayout) rootView.findViewById(R.id.linear_house);
        cleaningPlusLayout = (LinearLayout) rootView.findViewById(R.id.linear_cleaning_plus);
        clothesWashLayout = (LinearLayout) rootView.findViewById(R.id.linear_clothes_wash);

        gridView = (GridViewForScrollView) rootView.findViewById(R.id.grid_news);
        errandLayout = (LinearLayout) rootView.findViewById(R.id.linear_errand);
        newsAdapter = new NewsAdapter(getContext(), newsList);
        gridView.setAdapter(newsAdapter);

        cleaningLayout = (LinearLayout) rootView.findViewById(R.id.linear_cleaning);
        repairLayout = (LinearLayout) rootView.findViewById(R.id.linear_repair);

        gridView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    /**
     * Starts the location, banner and news requests without waiting for one another. Each listener
     * updates only its own views, so the order of replies does not matter. This early scrollToTop
     * runs before any news arrives.
     */
    public void loadData() {
        refreshLocation();
        loadBanners();
        loadNews();
        scrollToTop();
    }

    /**
     * Each view bound here has a matching case in onClick. A new tile needs both a binding here
     * and a case there.
     */
    public void bindClickListeners() {
        cityText.setOnClickListener(this);
        communityText.setOnClickListener(this);

        promotionLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        insuranceLayout.setOnClickListener(this);

        cleaningLayout.setOnClickListener(this);
        repairLayout.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        houseLayout.setOnClickListener(this);
        errandLayout.setOnClickListener(this);
        cleaningPlusLayout.setOnClickListener(this);
        clothesWashLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

        loadData();

        bindClickListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        app = (CustomApplication) getActivity().getApplication();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // switch city
            if (requestCode == 1) {
                refreshLocation();

                // data must be non-null here. A picker that returns RESULT_OK without an Intent
                // would make this call throw.
                boolean isChangeCommunity = data.getBooleanExtra("isChange", false);
                // A changed city clears the stored community. refreshLocation above has already
                // shown the old name, so the label is hidden and both keys are removed before
                // loadCommunity(2). CommunityResponseListener shows the label again when it saves
                // new values.
                if (isChangeCommunity) {
                    communityText.setVisibility(View.GONE);
                    PreferenceUtil.remove(getContext(), "sp_file", "communityId");
                    PreferenceUtil.remove(getContext(), "sp_file", "communityName");
                    loadCommunity(2);
                }
            }
            // switch community
            else if (requestCode == 2) {
                communityText.setText(PreferenceUtil.getString(getContext(), "sp_file", "communityName"));
            }
        }
    }

    /**
     * MessageResponseListener only shows the reply's resultMsg as a toast. This tile opens no
     * other screen.
     */
    private void checkServiceNotice() {
        SignInRequest request = new SignInRequest(app);
        request.addSignIn(new MessageResponseListener(this));
    }

    /**
     * cat2Id may be null. ProjectListFragment then selects the "所有" entry instead of a
     * subcategory.
     */
    private void openServiceList(String cat1Id, String cat2Id) {
        Intent intent = new Intent();
        intent.putExtra("ServiceCat1Id", cat1Id);
        intent.putExtra("ServiceCat2Id", cat2Id);

        intent.setClass(getContext(), ProjectAndHelpersActivity.class);

        startActivity(intent);
    }


    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The tiles fall into three kinds. Some open web pages through app.goUrl, and a few of
        // those first require login, sending the user to LoginActivity otherwise. Some open the
        // service list with fixed category ids. The last two start the city and community pickers.
        switch (view.getId()) {
            case R.id.linear_promotion:
                app.goUrl(getActivity(), getString(R.string.page_title_promotion), "promotion/promotionList.html", 0, null);
                break;
            case R.id.linear_coupon:
                if (app.isLogin()) {
                    app.goUrl(getActivity(), getString(R.string.page_title_coupon), "discount/couponCenter.html", 0, null);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.linear_reward:
                if (app.isLogin()) {
                    app.goUrl(getActivity(), getString(R.string.page_title_reward), "reward/list.html", 0, null);
                } else {
                    gotoLogin();
                }
                break;

            case R.id.linear_insurance:
                checkServiceNotice();
                break;

            case R.id.linear_cleaning:
                openServiceList("E389AB45-6285-453E-B476-B7FC0AD65280", null);
                break;
            case R.id.linear_repair:
                openServiceList("BD2E20DD-ACC7-4F7B-8C49-65C6466ECE86", null);
                break;
            case R.id.linear_move:
                openServiceList("B24C99C0-4734-40D7-946E-1F241DC23649", null);
                break;
            case R.id.linear_house:
                openServiceList("33CE7C3F-BE66-41F1-B6E6-CA3FF54A6ABB", null);
                break;
            case R.id.linear_cleaning_plus:
                // This tile also passes a subcategory id, so ProjectListFragment selects that
                // subcategory once categories load instead of the "所有" entry. The first id is the
                // same one linear_cleaning passes.
                openServiceList("E389AB45-6285-453E-B476-B7FC0AD65280", "12B705B6-42FF-4E60-A098-46648044EEAE");
                break;
            case R.id.linear_clothes_wash:
                app.goUrl(getActivity(), getString(R.string.page_title_clothes_wash), "clothesWash/appoint.html", 0, null);
                break;
            case R.id.linear_errand:
                // 跑腿代办
                app.goUrl(getActivity(), getString(R.string.page_title_errand), "errand/index.html", 0, null);
                break;

            case R.id.text_city:
                Intent intentCity = new Intent(getActivity(), CitySelectActivity.class);
                // Request code 1 is what onActivityResult treats as a city change.
                getActivity().startActivityForResult(intentCity, 1);
                break;
            case R.id.text_community:
                Intent intentCommunity = new Intent(getActivity(), CommunitySelectActivity.class);
                getActivity().startActivityForResult(intentCommunity, 2);
                break;
            // 用户反馈
            case R.id.feedback_button:
                if (app.isLogin()) {
                    app.goUrl(getActivity(), getString(R.string.page_title_feedback), "common/feedback.html", 0, null);
                } else {
                    gotoLogin();
                }
                break;
        }
    }



}
