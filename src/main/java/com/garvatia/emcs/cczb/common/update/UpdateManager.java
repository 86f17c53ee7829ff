/*
 * Drives the in-app update flow as a process-wide singleton. checkAppUpdate sends a version
 * request through the application's Volley queue, VersionResponseListener forwards the reply to
 * UpdateHandler, and the handler shows the update prompt when the server's version is newer.
 * Confirming the prompt opens the download dialog and starts a background thread; the handler's
 * codes 1, 2, 4 and 0 then update progress, install, or report failure. The manager, its handler
 * and the dialog listeners share state through package-visible fields such as activity, cancelled,
 * progress and the dialog references, so checkAppUpdate must set the activity before any dialog is
 * built.
 */
package com.garvatia.emcs.cczb.common.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.R;
import com.garvatia.emcs.cczb.common.net.RequestInfo;
import com.garvatia.emcs.cczb.common.net.RequestUrlBuilder;
import com.garvatia.emcs.cczb.common.net.VolleyErrorListener;

import java.io.File;

public class UpdateManager {

    /**
     * Created lazily, without locking, by getUpdateManager and then reused, so fields such as
     * activity and the dialogs carry over between checks.
     */
    private static UpdateManager instance;
    /**
     * Progress dialog of a visible check. UpdateHandler dismisses and clears it when the reply
     * arrives, and drops the reply if the user closed it first.
     */
    ProgressDialog checkDialog;

    /**
     * 更新apk的版本信息接口
     */
    public static final String HTTPGETVERSION = "check_version";

    Activity activity;

    /**
     * Value applied to progressBar on each code-1 message.
     */
    int progress;

    /**
     * Set by both download-dialog cancel handlers and by a failed download (code 4); reset to
     * false on every getUpdateManager call.
     */
    boolean cancelled;

    /**
     * 下载提示框
     */
    Dialog downloadDialog;

    /**
     * 更新提示框
     */
    private Dialog updateDialog;

    /**
     * 等待操作提示框
     */
    private Dialog waitingDialog;

    ProgressBar progressBar;

    TextView progressText;

    /**
     * Display strings joined as downloaded/total in the code-1 progress label.
     */
    String totalSize;

    String downloadedSize;

    /**
     * 更新描述
     */
    String releaseNotes = "";

    /**
     * 下载地址
     */
    String downloadUrl = "";

    /**
     * 应用名称
     */
    String appName = "";

    /**
     * 下载后apk文件路径
     */
    String apkPath = "";

    /**
     * 下载后apk名字
     */
    String fileName = "";

    String versionCode;

    /**
     * Built in the field initializer with the no-argument Handler constructor, which binds to the
     * current thread's Looper. The thread that first calls getUpdateManager must therefore have
     * one, and every message is handled there.
     */
    Handler handler = new UpdateHandler(this);

    private Thread downloadThread;
    /**
     * One Runnable instance is reused; startDownload wraps it in a new Thread each time.
     */
    private Runnable downloadRunnable = new DownloadRunnable(this);

    /**
     * 显示更新提示信息
     *
     */
    final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("软件版本更新");
        StringBuffer sb = new StringBuffer();
        if (releaseNotes != null) {
            // The two-character sequence backslash then n in the notes is turned into a marker,
            // split, and rejoined with real newlines, with no trailing newline. For example, a,
            // backslash, n, b becomes the lines a and b. Any literal "====" in the text also
            // breaks the line there.
            String[] textArray = releaseNotes.replaceAll("\\\\n", "====").split("====");
            for (int i = 0; i < textArray.length; i++) {
                sb.append(textArray[i]);
                if (i != textArray.length - 1) {
                    sb.append("\n");
                }
            }
        }
        builder.setMessage(sb.toString());
        // Confirm dismisses this prompt and opens the download dialog; the negative button only
        // dismisses it.
        builder.setPositiveButton("立即更新", new UpdateConfirmListener(this));// 设置更新
        builder.setNegativeButton("以后再说", new CancelUpdateListener(this));
        updateDialog = builder.create();
        updateDialog.show();
    }

    /**
     * 获得最新apk信息
     *
     */
    private void requestVersion(int appType) {
        // AppType is sent as a string property. With a null body Volley sends a GET. Success goes
        // to VersionResponseListener, and failure goes to VolleyErrorListener.
        RequestInfo requestInfo = new RequestInfo(activity);
        requestInfo.addProperty("AppType", appType + "");
        RequestUrlBuilder urlBuilder = new RequestUrlBuilder("api/Common/GetAppVersion", requestInfo);
        ((BaseApplication) activity.getApplication()).getRequestQueue().add(
                new JsonObjectRequest(urlBuilder.getUrl(), null, new VersionResponseListener(this),
                        new VolleyErrorListener((BaseApplication) activity.getApplication())));
    }

    /**
     * 显示更新进度信息
     *
     */
    final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("正在下载新版本");
        View v = LayoutInflater.from(activity).inflate(R.layout.update_progress, null);
        // progressBar and progressText are rebuilt for each dialog and read later by UpdateHandler
        // code 1.
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        progressText = (TextView) v.findViewById(R.id.update_progress_text);
        progressText.setText("检测到新版本");
        builder.setView(v);

        builder.setNegativeButton("取消", new DownloadCancelClickListener(this));

        // The back key cancels through this listener and the negative button through the click
        // listener; both set cancelled.
        builder.setOnCancelListener(new DownloadCancelListener(this));
        downloadDialog = builder.create();
        // Outside touches are ignored, so from the dialog itself only the button or the back key
        // can end it early.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        // The download starts only after the dialog and its progress widgets exist, since handler
        // codes 0, 1, 2 and 4 use them.
        startDownload();
    }

    /**
     * 下载apk文件
     *
     */
    private void startDownload() {
        // A new Thread on each call keeps the download off the handler's thread. Calling again
        // while one runs starts a second thread on the same Runnable.
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * 安装apk
     *
     */
    final void installApk() {
        File apkFile = new File(apkPath);
        // A missing file ends the method silently and leaves the need-update flag set.
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        activity.startActivity(intent);

        // startActivity returns as soon as the installer is launched, so these values change even
        // if the user backs out of installing.
        BaseApplication.setNeedUpdateApk(false);
        BaseApplication.setVersionCode(versionCode);//update local current app's version code
    }

    public static UpdateManager getUpdateManager() {
        // Every call, including the first, also clears cancelled, so a new check starts
        // uncancelled.
        if (instance == null) {
            instance = new UpdateManager();
        }
        instance.cancelled = false;
        return instance;
    }

    /**
     * 检测软件更新
     */
    public void checkAppUpdate(Activity activity, boolean isShowMsg, int appType) {

        // The activity is replaced on each check and is the context for all later dialogs, toasts
        // and the installer intent.
        this.activity = activity;
        // With isShowMsg false the check is silent: no progress dialog is shown, and UpdateHandler
        // then skips its dismissal step.
        if (isShowMsg) {
            // 显示检测软件更新对话框
            if (null == checkDialog) {
                // The dialog is cancelable, so the user may close it; UpdateHandler then discards
                // the reply.
                checkDialog = ProgressDialog.show(this.activity, null,
                        "正在检测，请稍后...", true, true);
            } else if (checkDialog.isShowing()
                    || waitingDialog != null
                    && waitingDialog.isShowing()) {
                // No new request is sent while a previous check's dialog or the waiting dialog is
                // still showing. If an old checkDialog exists but is hidden, the request proceeds
                // with no dialog shown.
                return;
            }
        }
        // 获取服务器上的最新版本信息
        requestVersion(appType);
    }

}
