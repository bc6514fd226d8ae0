package cn.lordara.jtang.ui.update.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.update.model.UpdateAppBean;
import cn.lordara.jtang.ui.update.utils.UpdateAppHttpUtil;

import java.io.File;

/**
 * 下载新版本安装包，进度交给 DownloadCallback，也可显示在通知栏
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1001;

    /**
     * Download callbacks come in on the network thread. Everything is posted here so
     * DownloadCallback and the notification run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    public static void bindService(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder only exposes start(). The download runs while a client is bound, since the
        // service is bound rather than started.
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, DownloadCallback callback) {
            startDownload(updateApp, callback);
        }
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /**
         * 下载完成，返回 true 时接着安装
         */
        boolean onFinish(File file);

        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }

    private void startDownload(UpdateAppBean updateApp, DownloadCallback callback) {
        String url = updateApp.getNewApkUrl();
        // Example: a URL path ending in /app-v2.apk gives app-v2.apk. One ending in /download, or
        // with nothing after the last slash, gives update_<version>.apk.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = "update_" + updateApp.getNewVersion() + ".apk";
        }
        if (!updateApp.isDismissNotificationProgress()) {
            showNotification();
        }
        callback.onStart();
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(), fileName, new UpdateAppHttpUtil.FileCallback() {
            // -1 means no progress has been reported yet, so the first report also calls setMax.
            private int percent = -1;

            @Override
            public void onProgress(float progress, long total) {
                // Rounds to a whole percent and drops repeats. This posts at most about 101
                // updates instead of one per 8 KB buffer.
                int now = Math.round(progress * 100);
                if (now == percent) {
                    return;
                }
                // Computed before percent changes and captured by the lambda, so the posted code
                // sees this call's values.
                boolean first = percent < 0;
                percent = now;
                handler.post(() -> {
                    if (first) {
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                    // builder is null when the notification is turned off or already finished, so
                    // progress then goes only to the callback.
                    if (builder != null) {
                        builder.setProgress(100, now, false).setContentText(now + "%");
                        notificationManager.notify(NOTIFY_ID, builder.build());
                    }
                });
            }

            @Override
            public void onResponse(File file) {
                handler.post(() -> {
                    // Runs before onFinish so isRunning is cleared and the notification removed
                    // before installation is handed off.
                    finishDownload();
                    // The callback decides whether to install: true goes on to
                    // onInstallAppAndAppOnForeground.
                    if (callback.onFinish(file)) {
                        callback.onInstallAppAndAppOnForeground(file);
                    }
                });
            }

            @Override
            public void onError(String error) {
                handler.post(() -> {
                    finishDownload();
                    callback.onError(error);
                });
            }
        });
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 8.0+ requires a channel before notifying. IMPORTANCE_LOW keeps the progress
        // updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing, so the user cannot swipe the notification away while the download runs.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    private void finishDownload() {
        // Clearing this lets a new update start again after success or failure.
        UrlConfig.isRunning = false;
        // The null check makes this safe when no notification was shown.
        if (builder != null) {
            notificationManager.cancel(NOTIFY_ID);
            builder = null;
        }
    }
}
