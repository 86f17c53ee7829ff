/*
 * Runs the update flow's UI steps on the looper the handler was created on, dispatching on integer
 * message codes and reading and writing the manager's package-visible fields directly. Code 1
 * refreshes the progress widgets, 2 closes the download dialog and installs, 4 and 0 report
 * failures, and 3 handles the server's version reply by deciding whether to show the update
 * prompt. The progress widgets and download dialog used by codes 0, 1, 2 and 4 exist only after
 * showDownloadDialog has run.
 */
package com.garvatia.emcs.cczb.common.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garvatia.emcs.cczb.common.BaseApplication;
import com.garvatia.emcs.cczb.common.util.AppVersionUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateHandler extends Handler {

    final UpdateManager manager;

    UpdateHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 正在下载
            case 1:
                // 设置进度条位置
                manager.progressBar.setProgress(manager.progress);
                // The label is the two size strings joined by a slash, shown exactly as stored.
                manager.progressText.setText(manager.downloadedSize + "/" + manager.totalSize);
                break;
            case 2:
                manager.downloadDialog.dismiss();
                // 安装文件
                manager.installApk();
                break;
            // Download failure: besides closing the dialog, this sets cancelled, the same state
            // the dialog's cancel handlers set.
            case 4:
                Toast.makeText(manager.activity, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                manager.downloadDialog.dismiss();
                manager.cancelled = true;
                break;
            // Unlike code 4, this path leaves cancelled unchanged.
            case 0:
                manager.downloadDialog.dismiss();
                Toast.makeText(manager.activity, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                break;
            case 3:

                // A non-null checkDialog means the check was started with a visible progress
                // dialog. If the user has already dismissed it, the reply is dropped and no prompt
                // appears. Either way the field is cleared, so the next checkAppUpdate creates a
                // fresh dialog.
                if (manager.checkDialog != null) {// 检测对话框已关闭时不再处理
                    if (!manager.checkDialog.isShowing()) {
                        manager.checkDialog = null;
                        break;
                    }
                    manager.checkDialog.dismiss();
                    manager.checkDialog = null;
                }

                // The reply arrives as JSON text. Unparsable text, or a missing AppVer or AppPath
                // key, is only printed, so no prompt is shown.
                if (msg.obj != null) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(msg.obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObj != null) {
                        try {
                            int serverVersion = jsonObj.getInt("AppVer");

                            int localVersion = AppVersionUtil.getVersionCode(manager.activity);

                            // Only a strictly newer version prompts. Server 12 against local 11
                            // shows the dialog; 11 against 11 does nothing.
                            if (serverVersion > localVersion) {
                                // 存在更新

                                manager.releaseNotes = "系统检查到有新版本，是否更新?";

                                manager.downloadUrl = jsonObj.getString("AppPath");

                                // 显示提示对话框

                                BaseApplication.setNeedUpdateApk(true);

                                // The need-update flag is raised before the prompt; installApk
                                // clears it again after launching the installer.
                                manager.showUpdateDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

}
