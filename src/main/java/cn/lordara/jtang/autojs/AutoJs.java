package cn.lordara.jtang.autojs;

import android.content.Context;

import cn.lordara.jtang.model.script.ScriptsItem;

import com.stardust.autojs.core.console.StardustConsole;

import java.util.List;

/**
 * 脚本引擎入口
 */
public class AutoJs {

    private static final AutoJs instance = new AutoJs();
    private final StardustConsole globalConsole = new StardustConsole();

    public static AutoJs getInstance() {
        return instance;
    }

    public StardustConsole getGlobalConsole() {
        return globalConsole;
    }

    /**
     * 依次运行脚本，共 loops 轮
     */
    public void runScripts(Context context, List<ScriptsItem> scripts, int loops) {
    }
}
