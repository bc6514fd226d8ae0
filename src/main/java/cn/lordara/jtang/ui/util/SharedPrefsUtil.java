package cn.lordara.jtang.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的小数据（签到、积分、运行状态、运行时长等），都在同一个文件里
 */
public class SharedPrefsUtil {

    /**
     * Every method shares this one file, so all keys share one namespace. A key written with
     * putInt and read with getString throws ClassCastException.
     */
    private static final String NAME = "jtang_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        // apply writes to disk asynchronously. A read right afterwards already sees the new value
        // in memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return sp(context).getString(key, "");
    }

    //积分
    public static void putjifen(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getjifen(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    //连续签到天数
    public static void putweek(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getweek(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    //最后签到日期
    public static void putdate(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getdate(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    //运行类型，-1 为没有
    public static void putTunType(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getTunType(Context context, String key) {
        // The default is -1, not 0, so "never stored" is distinct from a stored type.
        return sp(context).getInt(key, -1);
    }

    //运行的名称
    public static void putRunName(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getRunName(Context context, String key) {
        return sp(context).getString(key, "");
    }

    //时间点（TimeDown.NowTime）
    public static void putTimeCha(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getTimeCha(Context context, String key) {
        return sp(context).getString(key, "");
    }

    //运行时长（毫秒）
    public static void putTime(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getTime(Context context, String key) {
        // A duration that was never set reads as 0 ms.
        return sp(context).getLong(key, 0);
    }

    public static void putWallet(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getWallet(Context context, String key) {
        return sp(context).getInt(key, 0);
    }
}
