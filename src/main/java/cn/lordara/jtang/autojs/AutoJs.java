package cn.lordara.jtang.autojs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.ui.manager.RunDialog;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import com.stardust.autojs.core.console.StardustConsole;
import com.stardust.autojs.ScriptEngineService;

import java.util.List;

/**
 * 脚本引擎入口
 */
public class AutoJs {

    private static final AutoJs instance = new AutoJs();
    private final StardustConsole globalConsole = new StardustConsole();
    private final ScriptEngineService engine = new ScriptEngineService(globalConsole);

    private Context runContext;
    private List<ScriptsItem> runList;
    private int runIndex;
    private int loopsLeft;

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
        runContext = context;
        runList = scripts;
        loopsLeft = loops;
        SharedPrefsUtil.putTunType(context, "runLoops", loops);
        FloatWindowManager.getInstance().showWindow(context);
        runNext(0);
    }

    /**
     * 停止正在运行的脚本（悬浮窗点击）
     */
    public void stop() {
        engine.stopAll();
    }

    //运行第 index 个脚本，时长为给它保存的运行时间
    private void runNext(int index) {
        runIndex = index;
        ScriptsItem item = runList.get(index);
        SharedPrefsUtil.putTunType(runContext, "runNow", index);
        engine.execute(item.Name, SharedPrefsUtil.getTime(runContext, item.TargetPackageName), listener);
    }

    private final ScriptEngineService.ScriptExecutionListener listener = new ScriptEngineService.ScriptExecutionListener() {
        @Override
        public void onSuccess(String name) {
            if (runIndex + 1 < runList.size()) {
                RunDialog.RunNextDialog(runContext, name + "运行完成，即将运行" + runList.get(runIndex + 1).Name);
                runNext(runIndex + 1);
            } else if (--loopsLeft > 0) {
                RunDialog.ForDialog(runContext, loopsLeft, new RunDialog.forBack() {
                    @Override
                    public void run_back() {
                        runNext(0);
                    }

                    @Override
                    public void cancel_back() {
                        runOver();
                    }
                });
            } else {
                runOver();
            }
        }

        //被停止：回到应用，显示运行了多久
        @Override
        public void onException(String name, Exception e) {
            backToApp();
            RunDialog.RunShow(runContext);
        }
    };

    //全部运行完成：回到应用，显示运行结果
    private void runOver() {
        SharedPrefsUtil.putTunType(runContext, "runNow", -1);
        SharedPrefsUtil.putTunType(runContext, "runover", SharedPrefsUtil.getTunType(runContext, "runType"));
        backToApp();
        RunDialog.RunOver(runContext);
    }

    private void backToApp() {
        if (runContext instanceof Activity) {
            runContext.startActivity(new Intent(runContext, runContext.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }
}
