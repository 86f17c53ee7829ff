/*
 * Streams the APK at the manager's downloadUrl into the update folder on external storage. It
 * writes fileName, apkPath, totalSize, progress and downloadedSize straight into the shared
 * UpdateManager before each handler message, so the handler reads the values from there. The
 * manager's cancelled flag is checked before each chunk is read, which stops the loop.
 */
package com.garvatia.emcs.cczb.common.update;

import android.os.Environment;

import com.garvatia.emcs.cczb.common.net.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载apk文件到sd卡的更新目录，进度通过 UpdateManager.handler 通知：
 * 1 正在下载，2 下载完成，4 下载失败，0 sd卡未挂载
 */
class DownloadRunnable implements Runnable {

    final UpdateManager manager;

    DownloadRunnable(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            manager.handler.sendEmptyMessage(0);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Common.WY_UPDATE_APK_PATH);
        dir.mkdirs();
        // The file name is the text after the last slash, so ".../app/v2.apk" gives v2.apk, and a
        // URL ending in '/' gives an empty name.
        manager.fileName = manager.downloadUrl.substring(manager.downloadUrl.lastIndexOf('/') + 1);
        File apkFile = new File(dir, manager.fileName);
        manager.apkPath = apkFile.getAbsolutePath();

        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) new URL(manager.downloadUrl).openConnection();
            conn.setConnectTimeout(Common.TIMEOUT);
            conn.setReadTimeout(Common.TIMEOUT);
            // The content length is -1 when the server does not send it. Progress then stays 0,
            // and the size check after the loop is skipped.
            int length = conn.getContentLength();
            manager.totalSize = formatSize(length);
            is = conn.getInputStream();
            fos = new FileOutputStream(apkFile);

            byte[] buf = new byte[8192];
            int count = 0;
            int numread;
            int lastProgress = -1;
            while (!manager.cancelled && (numread = is.read(buf)) != -1) {
                fos.write(buf, 0, numread);
                count += numread;
                // The long multiply avoids int overflow once count passes about 21 million bytes.
                // For example, 5,000,000 of 20,000,000 bytes gives 25.
                manager.progress = length > 0 ? (int) (count * 100L / length) : 0;
                // 进度变化时才刷新界面
                if (manager.progress != lastProgress) {
                    lastProgress = manager.progress;
                    manager.downloadedSize = formatSize(count);
                    manager.handler.sendEmptyMessage(1);
                }
            }
            // A cancelled download sends no final message and leaves the partial file on disk.
            if (!manager.cancelled) {
                // A short read against a known length counts as failure (4) rather than
                // completion.
                if (length > 0 && count != length) {
                    manager.handler.sendEmptyMessage(4);
                } else {
                    manager.downloadedSize = formatSize(count);
                    manager.handler.sendEmptyMessage(2);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(4);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Converts bytes to megabytes with two decimals. For example, 3,145,728 gives 3.00M, and an
     * unknown length of -1 gives -0.00M.
     */
    private static String formatSize(long size) {
        return String.format("%.2fM", size / 1024f / 1024f);
    }
}
