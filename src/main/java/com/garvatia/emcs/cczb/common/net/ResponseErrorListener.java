/*
 * Shared handling for failed API responses: it logs the response, closes the activity's progress
 * dialog if there is an activity, then acts on resultCode. For -20, it broadcasts the exit action
 * that ExitBroadcastReceiver and LoginRedirectReceiver listen for, then opens the login screen.
 * For -2, it stays silent. Any other code shows resultMsg as a warning toast. It can be built from
 * an activity or from the application alone.
 */
package com.garvatia.emcs.cczb.common.net;

import android.content.Context;
import android.content.Intent;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.util.AppointmentLogger;
import com.garvatia.emcs.cczb.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseErrorListener {

    public static final int NoLoginCode = -20;
    public static final int EmptyCode=-2;

    private BaseApplication application;
    private BaseActivity activity;

    public ResponseErrorListener(BaseActivity activity){
        this.activity = activity;
        this.application = activity.application;
    }

    public ResponseErrorListener(BaseApplication application){
        this.application = application;
    }

    public BaseApplication getApplication(){
        return application != null ? application : activity.application;
    }

    public Context getContext(){
        // Neither context returned here is an Activity, which is why the login intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        return activity == null ? application.getApplicationContext() : activity.getBaseContext();
    }

    public void onErrorResponse(JSONObject response) {
        AppointmentLogger.log(response.toString());
        if(activity != null){
            activity.cancelDialog();
        }
        try {
            if (response.getInt("resultCode") == ResponseErrorListener.NoLoginCode) {
                // 启动登录页
                Intent broadIntent = new Intent();
                broadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                broadIntent.setAction("com.garvatia.emcs.cczb.exit");
                getContext().sendBroadcast(broadIntent);
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("com.garvatia.emcs.cczb.login");
                // setPackage limits the login action to this app's own package.
                intent.setPackage(getApplication().getPackageName());
                getContext().startActivity(intent);
            } else if (response.getInt("resultCode") != Common.NullCodeSucess) {
                ToastUtil.showWarningToast(getContext(), response.getString("resultMsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
