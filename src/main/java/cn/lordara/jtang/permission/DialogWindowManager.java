package cn.lordara.jtang.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.lordara.jtang.R;

/**
 * 打开无障碍设置时，浮在设置页上的开启提示
 */
public class DialogWindowManager {

    private static final DialogWindowManager instance = new DialogWindowManager();
    private WindowManager windowManager;
    private View windowView;

    public static DialogWindowManager getInstance() {
        return instance;
    }

    /**
     * 没有悬浮窗权限时不显示
     */
    public void showWindow(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        dismissWindow();
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowView = View.inflate(context.getApplicationContext(), R.layout.dialog_window, null);
        windowManager.addView(windowView, FloatWindowManager.overlayParams(Gravity.BOTTOM));
    }

    public void dismissWindow() {
        if (windowView != null) {
            windowManager.removeView(windowView);
            windowView = null;
        }
    }
}
