package cn.lordara.jtang.ui.update.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 下载安装包，回调在下载线程
 */
public class UpdateAppHttpUtil implements Serializable {

    public interface FileCallback {
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }

    public void download(String url, String path, String fileName, FileCallback callback) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download. enqueue runs the request off the caller's
        // thread, and all callbacks come from OkHttp's thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onError("下载失败：" + response.code());
                    // Error responses are closed here because the try-with-resources below is not
                    // reached.
                    response.close();
                    return;
                }
                File dir = new File(path);
                // The return value is ignored: it is false when the directory already exists.
                dir.mkdirs();
                File file = new File(dir, fileName);
                // Closes the file, stream and body, in that order, on both success and failure.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // This is -1 when the server sends no length. Then no progress is reported,
                    // but the file is still written.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Example: 4,096 of 8,192 bytes gives 0.5.
                            callback.onProgress(done * 1f / total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError("下载失败：" + e.getMessage());
                    return;
                }
                // Reached only after the streams are closed, so the file is fully written when
                // handed on.
                callback.onResponse(file);
            }
        });
    }
}
