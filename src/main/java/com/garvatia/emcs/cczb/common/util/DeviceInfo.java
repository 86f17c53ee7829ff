/*
 * Returns the phone's device identifier from TelephonyManager. A null result is turned into an
 * empty string, so callers always get a non-null value.
 */
package com.garvatia.emcs.cczb.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 获取设备信息
 */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = tm.getDeviceId();
        if (id == null || id.equals("")) {
            return "";
        } else {
            return id;
        }
    }

}
