package cn.lordara.jtang.utils;

import android.util.Log;

public class PGLog {

    public static void e(String tag, String msg) {
        // A plain pass-through at error level, with the caller's tag.
        Log.e(tag, msg);
    }
}
