/*
 * Volley error callback that logs each failed request. When built with an activity, it also
 * dismisses that activity's loading dialog so the page does not stay blocked.
 */
package com.garvatia.emcs.cczb.common.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;

public class VolleyErrorListener implements Response.ErrorListener {

    private BaseActivity activity;
    private BaseApplication application;

    /**
     * Also keeps the activity's application so both constructors fill that field.
     */
    public VolleyErrorListener(BaseActivity activity) {
        this.activity = activity;
        this.application = activity.application;
    }

    /**
     * Built this way the activity stays null, so errors are only logged and no dialog is touched.
     */
    public VolleyErrorListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppointmentLogger.log(error.toString());
        if (activity != null)
            activity.cancelDialog();

    }

}
