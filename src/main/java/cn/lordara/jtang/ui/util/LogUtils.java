package cn.lordara.jtang.ui.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "jtang";

    public static void e(String msg) {
        // Every message goes out at error level under the single tag "jtang".
        Log.e(TAG, msg);
    }
}
