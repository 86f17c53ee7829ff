package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

/**
 * Opens the settings web page from the user center title bar button.
 */
@SuppressWarnings("cast")
class SettingClickListener implements android.view.View.OnClickListener {

    SettingClickListener(UserCenterFragment userCenterFragment) {
        this.userFragment = userCenterFragment;
    }

    @Override
    public void onClick(View view) {
        userFragment.app.goUrl(userFragment.getActivity(), "设置", "user/setting.html", 0, null);
    }

    final UserCenterFragment userFragment;
}
