package cn.lordara.jtang.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class NoFastClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * One timestamp is shared by every caller, so a click on one button also throttles the others.
     */
    private static long lastClickTime;

    /**
     * @return 距上次调用不到 1 秒时为 true
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // The very first call is never fast. The timestamp updates even on a fast click, so
        // continuous tapping stays blocked.
        boolean fast = lastClickTime > 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
