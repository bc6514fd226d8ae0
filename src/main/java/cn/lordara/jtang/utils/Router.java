package cn.lordara.jtang.utils;

import android.app.Activity;

/**
 * 页面返回
 */
public class Router {

    public static void back(Activity activity) {
        // Only finishes the activity; the system then shows whatever is beneath it.
        activity.finish();
    }
}
