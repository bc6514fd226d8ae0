// Stand-in for the apkdownload library's ApkMgr (com.library.apkdownload), which no registry serves.
package com.library.apkdownload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL with OkHttp into the app's external files directory (its files directory if
 * there is none), named after the URL's last path segment. The listener hears about the start,
 * each chunk and the end on the main thread; a failure is only logged.
 */
public class ApkMgr {

    public interface DownLoadListener {

        void onDownloadStart();

        void onDownloading(DownloadModel model);

        void onDownloadComplete();
    }

    public static class DownloadModel {

        private final long mCurSize;
        private final long mTotalSize;

        DownloadModel(long curSize, long totalSize) {
            mCurSize = curSize;
            mTotalSize = totalSize;
        }

        public long getCurSize() {
            return mCurSize;
        }

        public long getTotalSize() {
            return mTotalSize;
        }
    }

    private static ApkMgr sInstance;

    private final Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ApkMgr(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ApkMgr getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApkMgr(context);
        }
        return sInstance;
    }

    public void download(String url, final DownLoadListener listener) {
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        final File file = new File(dir, name == null ? "download.apk" : name);
        listener.onDownloadStart();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ApkMgr", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e("ApkMgr", "download failed: HTTP " + response.code() + " " + url);
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            final DownloadModel model = new DownloadModel(done, total);
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(model);
                                }
                            });
                        }
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (IOException e) {
                    Log.e("ApkMgr", "download failed: " + url, e);
                }
            }
        });
    }
}
