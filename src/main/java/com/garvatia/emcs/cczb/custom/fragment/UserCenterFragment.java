/*
 * Shows the user center web page as a tab. Before the web view is set up, it turns the header's
 * right button into a link to the settings page.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvatia.emcs.cczb.custom.R;

public class UserCenterFragment extends WebBaseFragment {

    public UserCenterFragment() {
    }

    @Override
    public void onBeforeWebInit() {
        super.onBeforeWebInit();

        // Relies on rootView already holding a view with id imgbtn_right. The button shows
        // help_selector but opens the settings page through SettingClickListener.
        ImageView helpButton = (ImageView) rootView.findViewById(R.id.imgbtn_right);
        helpButton.setImageDrawable(getResources().getDrawable(R.drawable.help_selector));
        helpButton.setOnClickListener(new SettingClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling super.onCreateView, as in OrderListFragment, so the base class sees
        // it while building the view.
        needsRefresh = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUrlPath() {
        return "user/userCenter.html";
    }

    @Override
    public String getTitleText() {
        return getString(R.string.user_tab_usercenter);
    }
}
