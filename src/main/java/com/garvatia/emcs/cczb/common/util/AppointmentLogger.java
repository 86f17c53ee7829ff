/*
 * Writes a message to Android's log at info level under the fixed tag MakeAppointment.
 */
package com.garvatia.emcs.cczb.common.util;

import android.util.Log;

public class AppointmentLogger {
    public static void log(String msg) {
        Log.i("MakeAppointment", msg);
    }
}
