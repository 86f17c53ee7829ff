/*
 * Callback run once the requested permission is available.
 */
package com.garvatia.emcs.cczb.common.util;

public interface PermissionCallback {
    void onGranted();
}
