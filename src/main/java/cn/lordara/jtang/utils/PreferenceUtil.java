package cn.lordara.jtang.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.lordara.jtang.App;

/**
 * 默认 SharedPreferences 的读写，不需要传 Context（用 App 的）
 */
public class PreferenceUtil {

    private static SharedPreferences sp() {
        // App.getApp() must already be set before any of these methods is called.
        return PreferenceManager.getDefaultSharedPreferences(App.getApp());
    }

    public static void commitBoolean(String key, boolean value) {
        // commit writes synchronously and blocks the caller. When it returns, the value is on
        // disk.
        sp().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void commitInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
