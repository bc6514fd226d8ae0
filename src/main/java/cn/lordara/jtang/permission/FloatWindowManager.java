package cn.lordara.jtang.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

/**
 * 运行时的悬浮窗：显示正在运行的机器人，点击停止运行
 */
public class FloatWindowManager {

    private static final FloatWindowManager instance = new FloatWindowManager();
    private WindowManager windowManager;
    private View floatView;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    /**
     * 没有悬浮窗权限时先引导去开启
     */
    public void showWindow(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            DialogManager.GifDialog1(context, new DialogManager.ResultCallBack() {
                @Override
                public void callback() {
                    context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName())));
                }

                @Override
                public void cancelback() {
                }
            }).show();
            return;
        }
        dismissWindow();
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        floatView = View.inflate(context.getApplicationContext(), R.layout.float_window, null);
        TextView tvName = floatView.findViewById(R.id.tv_float_name);
        tvName.setText(SharedPrefsUtil.getRunName(context, "runName") + "运行中，点击停止");
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoJs.getInstance().stop();
            }
        });
        windowManager.addView(floatView, overlayParams(Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void dismissWindow() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    public boolean isShowing() {
        return floatView != null;
    }

    static WindowManager.LayoutParams overlayParams(int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }
}
