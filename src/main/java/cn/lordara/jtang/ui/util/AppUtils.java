package cn.lordara.jtang.ui.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * 机器人名称（与 RunDialog 的运行名一致）、上报用的类型、目标应用包名
     */
    private static final String[] RUN_NAMES = {"淘宝养猫猫", "快手机器人", "抖音机器人", "点淘机器人",
            "刷宝机器人", "长豆机器人", "百度机器人", "火山机器人", "自刷任务", "一键全开"};
    /**
     * RUN_NAMES, RUN_TYPES and RUN_PACKAGES are parallel arrays. The same index describes one
     * robot, so all three must keep the same length and order.
     */
    private static final int[] RUN_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 111};
    /**
     * These values are the SharedPrefsUtil.getTime keys for each type's planned run time. A null
     * entry means JsRunMoney applies no cap for that type.
     */
    private static final String[] RUN_PACKAGES = {"com.taobao.taobao", "com.kuaishou.nebula",
            "com.ss.android.ugc.aweme.lite", "com.taobao.live", "com.jm.video", "com.zf.shuashua",
            "com.baidu.searchbox.lite", "com.ss.android.ugc.live", null, "oneKeyTime"};

    /**
     * 保留两位小数（四舍五入）
     */
    public static double getDouble(double d) {
        // For example, 0.125 becomes 0.13 because ties round up.
        return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 友盟渠道（manifest meta-data UMENG_CHANNEL），没有时返回 ""
     */
    public static String getUMENGCHANNEL(Context context) {
        // A missing meta-data bundle and a missing UMENG_CHANNEL key both fall through to "".
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 剪贴板里的文字，没有时返回 null
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData data = cm.getPrimaryClip();
            // Only the first clip item is read. An item without text (getText null) also gives
            // null.
            if (data != null && data.getItemCount() > 0) {
                CharSequence text = data.getItemAt(0).getText();
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return null;
    }

    /**
     * 是否是 11 位手机号
     */
    public static boolean isMobile(String str) {
        // The whole string must match. "13800000000" passes, while "12800000000", a "+86" prefix
        // or spaces all fail.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKbTwo(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm != null && view != null) {
            // Without a focused view there is no window token, so nothing is hidden.
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Flag 0 fetches no extra package data, because only versionName and versionCode are read.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 手机信息（问题反馈时上传）
     */
    public static String getHandSetInfo(Context context) {
        return "手机型号:" + Build.BRAND + " " + Build.MODEL
                + ",系统版本:Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
                + ",软件版本:" + getVersionName(context);
    }

    /**
     * 运行名称对应的类型，未知的返回 -1
     */
    public static int GetRunType(String runName) {
        // The match is exact and case-sensitive. A null runName never matches and gives -1.
        for (int i = 0; i < RUN_NAMES.length; i++) {
            if (RUN_NAMES[i].equals(runName)) {
                return RUN_TYPES[i];
            }
        }
        return -1;
    }

    /**
     * 本次运行的收益：按每小时 1 元（与选择运行时长时显示的一样），
     * 时长为 TimeOld 到 TimeNew 的分钟数，不超过为该类型设定的运行时长（一键全开为每轮时长乘轮数）
     */
    public static double JsRunMoney(Context context, int type) {
        // Both time points are strings saved with SharedPrefsUtil.putTimeCha.
        long minutes = TimeDown.ChaTime(SharedPrefsUtil.getTimeCha(context, "TimeNew"),
                SharedPrefsUtil.getTimeCha(context, "TimeOld"));
        for (int i = 0; i < RUN_TYPES.length; i++) {
            if (RUN_TYPES[i] == type && RUN_PACKAGES[i] != null) {
                // The stored duration is in milliseconds and is truncated to whole minutes, e.g.
                // 5,400,000 ms gives 90.
                long planned = SharedPrefsUtil.getTime(context, RUN_PACKAGES[i]) / 1000 / 60;
                // For one-key mode the stored value is one loop's length, so it is multiplied by
                // the loop count.
                if (type == 111) {
                    planned *= SharedPrefsUtil.getTunType(context, "runLoops");
                }
                // Type 9 (null key) and unknown types skip this cap, so the full elapsed time
                // counts.
                minutes = Math.min(minutes, planned);
            }
        }
        // At one unit per hour, 90 minutes gives 1.5 and 100 minutes gives 1.67.
        return getDouble(minutes / 60.0);
    }
}
