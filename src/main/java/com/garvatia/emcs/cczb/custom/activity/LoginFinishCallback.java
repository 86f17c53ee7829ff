package com.garvatia.emcs.cczb.custom.activity;

import com.garvatia.emcs.cczb.common.util.PermissionCallback;

/**
 * Logs in only once the permission is granted.
 */
class LoginFinishCallback implements PermissionCallback {

    final LoginActivity activity;

    LoginFinishCallback(LoginActivity activity){
        this.activity = activity;
    }


    @Override
    public void onGranted() {
        activity.login();
    }
}
