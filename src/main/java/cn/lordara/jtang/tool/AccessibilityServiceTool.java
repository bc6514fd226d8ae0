package cn.lordara.jtang.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import cn.lordara.jtang.App;
import cn.lordara.jtang.permission.DialogWindowManager;

/**
 * 本应用的无障碍服务（RobotAccessibilityService）是否开启，去系统设置开启
 */
public class AccessibilityServiceTool {

    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, RobotAccessibilityService.class);
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开系统无障碍设置，并浮出开启提示
     */
    public static void enableAccessibilityService() {
        App app = App.getApp();
        app.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        DialogWindowManager.getInstance().showWindow(app);
    }
}
