/*
 * Drives an in-app update and a bug-report upload. For an update, a download folder is chosen and
 * set on the update bean, and then one of two things happens. Either a dialog fragment is shown
 * with the bean, or this manager binds the download service, starts the download once the service
 * connects, writes progress into a TextView and turns that view into an install button when the
 * file arrives. The static UrlConfig.isRunning and isShow flags block a second update while one is
 * active, and InSnstall sets isRunning. uploadMultiFile posts three files plus device info as a
 * multipart form and records the outcome in the "run_bug" preference.
 */
package cn.lordara.jtang.ui.update;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.update.dialog.UpdateDialogFragment;
import cn.lordara.jtang.ui.update.model.UpdateAppBean;
import cn.lordara.jtang.ui.update.service.DownloadService;
import cn.lordara.jtang.ui.update.utils.AppUpdateUtils;
import cn.lordara.jtang.ui.update.utils.UpdateAppHttpUtil;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.ScannerUtils;
import cn.lordara.jtang.utils.SpUtils;

import com.google.gson.Gson;
import com.library.apkdownload.ApkMgr;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateAppManager {

    /**
     * Bundle key under which the serialized update bean is passed to UpdateDialogFragment.
     */
    public static final String INTENT_KEY = "update_dialog_values";
    /**
     * InSnstall sets context, ok_btn and updateAppBean together before the service binds, because
     * the download callbacks read them.
     */
    public Context context;
    private DownloadService.DownloadBinder mDownloadBinder;
    public TextView ok_btn;
    /**
     * Set only by UpDataApp, and invoked when the download finishes.
     */
    public CallBack callBack;
    public UpdateAppBean updateAppBean;

    public void showDialogFragment(Activity activity, UpdateAppBean update) {
        // If either flag is set, an update is already active or on screen, so only a toast is
        // shown.
        if (UrlConfig.isRunning || UrlConfig.isShow) {
            Toast.makeText(activity, "App正在更新中", Toast.LENGTH_SHORT).show();
        } else {
            String path = "";
            // External cache is used when external storage is mounted or built in. If that dir is
            // null, requireNonNull throws, the catch leaves path empty and the public Downloads
            // folder is used instead; otherwise the internal cache dir is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                try {
                    path = Objects.requireNonNull(activity.getExternalCacheDir()).getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(path)) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                }
            } else {
                path = activity.getCacheDir().getAbsolutePath();
            }
            update.setTargetPath(path);
            update.setHttpManager(new UpdateAppHttpUtil());
            update.dismissNotificationProgress(false);
            // The fragment needs a FragmentActivity's support manager, and a finishing activity is
            // skipped.
            if (activity != null && !activity.isFinishing() && activity instanceof FragmentActivity) {
                Bundle args = new Bundle();
                args.putSerializable(INTENT_KEY, update);
                UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(args);
                fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Uses the same folder choice as showDialogFragment but downloads straight into this manager:
     * ok_btn shows the progress and later becomes the install button.
     */
    public void UpDataApp(Context context, UpdateAppBean update, TextView ok_btn, CallBack callBack) {
        this.callBack = callBack;
        if (UrlConfig.isRunning || UrlConfig.isShow) {
            Toast.makeText(context, "App正在下载中", Toast.LENGTH_SHORT).show();
        } else {
            String path = "";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                try {
                    path = Objects.requireNonNull(context.getExternalCacheDir()).getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(path)) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                }
            } else {
                path = context.getCacheDir().getAbsolutePath();
            }
            update.setTargetPath(path);
            update.setHttpManager(new UpdateAppHttpUtil());
            update.dismissNotificationProgress(false);
            InSnstall(context, update, ok_btn);
        }
    }

    /**
     * Sets the shared running flag and stores the state the callbacks need, then binds. The
     * download itself starts only in conn's onServiceConnected.
     */
    public void InSnstall(Context context, UpdateAppBean update, TextView ok_btn) {
        UrlConfig.isRunning = true;
        this.ok_btn = ok_btn;
        this.updateAppBean = update;
        this.context = context;
        DownloadService.bindService(context.getApplicationContext(), conn);
    }

    private void startDownloadApp(DownloadService.DownloadBinder downloadBinder) {
        if (updateAppBean != null) {
            this.mDownloadBinder = downloadBinder;
            downloadBinder.start(updateAppBean, new DownloadService.DownloadCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    // progress is a fraction: for example 0.456 × 100 rounds to 46, which shows as
                    // 下载中46%.
                    ok_btn.setText("下载中" + Math.round(progress * 100) + "%");
                }

                @Override
                public void setMax(long totalSize) {
                }

                @Override
                public boolean onFinish(File file) {
                    // callBack must be non-null here, which holds when the flow began in
                    // UpDataApp.
                    callBack.callback();
                    showInstallBtn(file);
                    return true;
                }

                @Override
                public boolean onInstallAppAndAppOnForeground(File file) {
                    AppUpdateUtils.installApp(context, file);
                    return true;
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    private void showInstallBtn(File file) {
        ok_btn.setText("安装中");
        ok_btn.setVisibility(View.VISIBLE);
        // The listener keeps the file, so each tap on the button starts the install again.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdateUtils.installApp(context, file);
            }
        });
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            startDownloadApp((DownloadService.DownloadBinder) service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * list must hold at least three paths, in the order image, layout, log; with fewer, list.get
     * throws IndexOutOfBoundsException before any request is built.
     */
    public static void uploadMultiFile(Context context, List<String> list, String title) {
        File imageFile = new File(list.get(0));
        File layoutFile = new File(list.get(1));
        File logFile = new File(list.get(2));
        Log.e("onFailure", imageFile.exists() + "-" + layoutFile.exists() + logFile.exists());
        // Only the image file's existence gates the upload; with no image, nothing is sent and
        // run_bug is set to false.
        if (imageFile.exists()) {
            RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
            RequestBody layout = RequestBody.create(MediaType.parse("image/jpg"), layoutFile);
            RequestBody log = RequestBody.create(MediaType.parse("image/jpg"), logFile);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", imageFile.getName(), image)
                    .addFormDataPart("layout", layoutFile.getName(), layout)
                    .addFormDataPart("log", logFile.getName(), log)
                    .addFormDataPart("title", title)
                    .addFormDataPart("info", AppUtils.getHandSetInfo(context))
                    .addFormDataPart("imagetype", "multipart/form-data")
                    .build();
            Request request = new Request.Builder()
                    .url(UrlConfig.getBaseUrl() + "/bugReport")
                    .post(requestBody)
                    .build();
            OkHttpClient client = new OkHttpClient.Builder().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("onFailure", "bu成功");
                    // run_bug ends up true after any failed attempt, and false only after code 0
                    // or when there is no image.
                    SpUtils.put(context, "run_bug", true);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    try {
                        //解析
                        SmsCode smsCode = gson.fromJson(response.body().string(), SmsCode.class);
                        Log.e("onFailure", "" + smsCode.getCode());
                        if (smsCode.getCode() == 0) {
                            // On code 0 the image and layout files are deleted, and the log file
                            // stays.
                            ScannerUtils.deleteSuccess(list.get(0));
                            ScannerUtils.deleteSuccess(list.get(1));
                            SpUtils.put(context, "run_bug", false);
                        } else {
                            SpUtils.put(context, "run_bug", true);
                        }
                    } catch (Exception e) {
                        SpUtils.put(context, "run_bug", true);
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Log.e("onFailure", "暂无图片");
            SpUtils.put(context, "run_bug", false);
        }
    }

    /**
     * 下载更新APK
     */
    public static void UpDataApK(Context context, String appUrl, TextView tvInfo) {
        // Downloads through ApkMgr instead of DownloadService, reporting start, progress and
        // completion in tvInfo.
        ApkMgr.getInstance(context).download(appUrl, new ApkMgr.DownLoadListener() {
            @Override
            public void onDownloadStart() {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText("下载开始");
            }

            @Override
            public void onDownloading(ApkMgr.DownloadModel model) {
                if (model == null) {
                    return;
                }
                // Gives an integer percent, truncated: 512 of 2048 bytes gives 0.25 × 100 = 25.
                // With a total of 0, the float division yields NaN, which casts to 0, or Infinity,
                // which casts to Integer.MAX_VALUE.
                int progress = (int) (model.getCurSize() * 1.0f / model.getTotalSize() * 100);
                tvInfo.setText("下载中： " + progress + "%");
            }

            @Override
            public void onDownloadComplete() {
                tvInfo.setText("下载完成");
            }
        });
    }

    /**
     * Called by the download flow once the file is complete, just before the install button
     * appears.
     */
    public interface CallBack {
        void callback();
    }

}
