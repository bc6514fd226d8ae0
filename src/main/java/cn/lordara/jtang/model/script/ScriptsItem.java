package cn.lordara.jtang.model.script;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 一个可运行的机器人脚本：要刷的应用（包名、名字），autoRun 表示一键全开时是否选中它
 */
public class ScriptsItem {
    public boolean autoRun;
    public String TargetPackageName;
    public String Name;

    /**
     * 要刷的应用已安装，才能运行
     */
    public boolean isReady(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TargetPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
