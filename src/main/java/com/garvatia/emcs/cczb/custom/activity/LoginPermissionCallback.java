/*
 * Starts the login once the needed permission is granted.
 */
package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.common.util.PermissionCallback;

class LoginPermissionCallback implements PermissionCallback {

    final LoginActivity activity;

    LoginPermissionCallback(LoginActivity activity){
        this.activity = activity;
    }


    @Override
    public void onGranted() {
        activity.login();
    }
}
