package cn.lordara.jtang.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getStatusBarHeight() {
        Resources rs = Resources.getSystem();
        int id = rs.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system defines no status_bar_height resource.
        return id > 0 ? rs.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
