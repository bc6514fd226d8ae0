package cn.lordara.jtang.runs;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.model.script.ScriptsItem;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.tool.WalletUtils;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.manager.DialogManager;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static cn.lordara.jtang.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A one-key run started as the robot tab starts it (keyRunShow's callback hands the chosen scripts
 * to AutoJs.runScripts), through the engine stand-in, to the result dialog and the pay.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyRunTest {

    private App app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        BackendServer server = backend();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = App.getApp();
        String phone = "13900000131";
        HashMap sms = new HashMap();
        sms.put("phone", phone);
        Reply<SmsCode> sent = new Reply<>();
        NetWorks.getInstance().getSMSCode(app, UrlConfig.GetJson(sms), sent);
        sent.done.await(10, TimeUnit.SECONDS);
        HashMap login = new HashMap();
        login.put("phone", phone);
        login.put("code", server.smsCode(phone));
        Reply<CodeLoginModel> reply = new Reply<>();
        NetWorks.getInstance().sMSCodeLgin(app, UrlConfig.GetJson(login), reply);
        reply.done.await(10, TimeUnit.SECONDS);
        app.setUserId(reply.value.getData().getToken());

        ShadowSettings.setCanDrawOverlays(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    static class Reply<T> extends MyObserver<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T value;

        @Override
        public void onNext(T t) {
            value = t;
            done.countDown();
        }
    }

    private ScriptsItem installed(String name, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ScriptsItem item = new ScriptsItem();
        item.Name = name;
        item.TargetPackageName = pkg;
        return item;
    }

    /** Starts a one-key run of the items from the run dialog; the run began minutesAgo by the wall clock. */
    private void startRun(List<ScriptsItem> items, boolean loop, int minutesAgo) {
        DialogManager.keyRunShow(home, items, (list, isAllRun, loops) ->
                AutoJs.getInstance().runScripts(home, list, isAllRun ? loops : 1));
        Dialog keyRun = ShadowDialog.getLatestDialog();
        keyRun.findViewById(R.id.run_window).performClick();
        if (!loop) {
            keyRun.findViewById(R.id.run_window).performClick();
        }
        keyRun.findViewById(R.id.key_run_tomoney).performClick();
        // The stand-in's scripts end on the looper's clock; TimeDown stamps the wall clock.
        SharedPrefsUtil.putTimeCha(app, "TimeOld", new SimpleDateFormat("yyyy-M-d H:m:s")
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
    }

    private static String latestDialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void idleMinutes(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    private void awaitIncome() throws InterruptedException {
        for (int i = 0; i < 250 && WalletUtils.getInstance().getTotalIncome() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void oneKeyRunRunsScriptsInTurnLoopsThenShowsResultAndPays() throws Exception {
        List<ScriptsItem> items = new ArrayList<>();
        items.add(installed("快手极速版", "com.kuaishou.nebula"));
        items.add(installed("抖音极速版", "com.ss.android.ugc.aweme.lite"));
        startRun(items, true, 245);
        assertTrue(FloatWindowManager.getInstance().isShowing());
        assertEquals(0, SharedPrefsUtil.getTunType(app, "runNow"));

        idleMinutes(60);
        assertEquals("快手极速版运行完成，即将运行抖音极速版", latestDialogText(R.id.tv_type_content));
        assertEquals(1, SharedPrefsUtil.getTunType(app, "runNow"));
        idleMinutes(60);
        assertEquals("即将循环运行一键全开,剩余1次!", latestDialogText(R.id.tv_type_content));
        idleMinutes(5 + 120);

        assertEquals("一键全开运行245分钟已完成", latestDialogText(R.id.dialog_text));
        assertFalse(FloatWindowManager.getInstance().isShowing());
        assertEquals(-1, SharedPrefsUtil.getTunType(app, "runType"));
        assertEquals(-1, SharedPrefsUtil.getTunType(app, "runNow"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 2 apps at 1 hour a loop, 2 loops: the pay is capped at 4 hours, 1 元 an hour.
        awaitIncome();
        assertEquals(4.0, WalletUtils.getInstance().getTotalIncome(), 0.001);
    }

    @Test
    public void tappingTheFloatWindowStopsTheRunAndShowsHowLongItRan() throws Exception {
        List<ScriptsItem> items = new ArrayList<>();
        items.add(installed("快手极速版", "com.kuaishou.nebula"));
        startRun(items, false, 30);
        idleMinutes(30);

        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.getId() == R.id.tv_float_name) {
                assertEquals("一键全开运行中，点击停止", ((TextView) view).getText().toString());
                view.performClick();
            }
        }

        assertEquals("一键全开已运行30分钟!", latestDialogText(R.id.dialog_text));
        assertFalse(FloatWindowManager.getInstance().isShowing());
        assertEquals(-1, SharedPrefsUtil.getTunType(app, "runNow"));
        idleMinutes(60);
        assertEquals("一键全开已运行30分钟!", latestDialogText(R.id.dialog_text));
        awaitIncome();
        assertEquals(0.5, WalletUtils.getInstance().getTotalIncome(), 0.001);
    }
}
