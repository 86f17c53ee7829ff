/*
 * Requests one runtime permission for a BaseActivity and runs a callback once it is granted.
 * requestPermission stores the callback and then grants at once (API below 23, or permission
 * already held), shows a rationale dialog, or asks directly. The activity must pass its permission
 * results to onPermissionResult, which matches them by this instance's random request code.
 */
package com.garvatia.emcs.cczb.common.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garvatia.emcs.cczb.common.BaseActivity;

import java.util.Random;

public class PermissionRequester {

    public PermissionRequester(BaseActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
        // Code in the range 0 to 99999, used to recognise this requester's results.
        requestCode = new Random().nextInt(100000);
    }

    BaseActivity activity;
    String permission;

    int requestCode;

    private PermissionCallback callback;

    private void showRationaleDialog(String msg, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only closes the dialog, and the callback never runs.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确认", listener).setNegativeButton("取消", null).create();
        dialog.show();
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Only the first permission is checked. A denial, an empty result, or a different
            // permission name shows a toast and finishes the activity.
            if (grantResults.length > 0 && permissions[0].equals(permission) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                ToastUtil.showToast(activity, "你已经拒绝了此授权，无法进行后续操作");
                activity.finish();
            }
        }
    }

    public void requestPermission(String rationale, PermissionCallback callback) {
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 未获得授权
                // The system returns false here before any request has been made, so the rationale
                // dialog comes first then; after an earlier denial the request is sent directly.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {// 第一次请求
                    showRationaleDialog(rationale, new PermissionRationaleListener(this));
                } else {
                    activity.requestPermissions(new String[] { permission }, requestCode);
                }
            } else {// 已授权
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }
}
