package cn.lordara.jtang.helper;

import android.os.SystemClock;

/**
 * 防双击
 */
public final class DoubleClickHelper {

    private static final int TIME = 500;
    private static long lastTime;

    /**
     * @return 距上次调用不到 500 毫秒时为 true
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = lastTime > 0 && now - lastTime < TIME;
        lastTime = now;
        return doubleClick;
    }
}
