/*
 * Opens the settings web page, titled "设置", through the user center fragment's cached app when the
 * header button is tapped.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    SettingClickListener(UserCenterFragment userCenterFragment) {
        this.userFragment = userCenterFragment;
    }

    @Override
    public void onClick(View view) {
        userFragment.app.goUrl(userFragment.getActivity(), "设置", "user/setting.html", 0, null);
    }

    final UserCenterFragment userFragment;
}
