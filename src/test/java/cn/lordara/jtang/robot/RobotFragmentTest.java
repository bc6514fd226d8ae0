package cn.lordara.jtang.robot;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.adapter.ScriptsAdapter;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.fragment.RobotFragment;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The robot tab hosted in HomeActivity against the backend stand-in. The stand-in's script list
 * has 快手机器人 (com.kuaishou.nebula) and 抖音机器人 (com.ss.android.ugc.aweme.lite).
 */
@RunWith(RobolectricTestRunner.class)
public class RobotFragmentTest {

    private static final String KS = "com.kuaishou.nebula";
    private static final String DY = "com.ss.android.ugc.aweme.lite";

    private BackendServer server;
    private HomeActivity home;
    private RobotFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = backend();
        // Only the first app is installed at the start, so the two scripts land in different
        // lists.
        install(KS);
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Robolectric's package manager then reports the package as installed to the app.
        shadowOf(App.getApp().getPackageManager()).installPackage(info);
    }

    private static void click(View view) {
        view.performClick();
        // 600 ms after each click keeps the next one clear of the double-tap check and runs posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private RecyclerView list(int id) {
        return fragment.getView().findViewById(id);
    }

    private static String name(RecyclerView list, int position) {
        return ((ScriptsAdapter) list.getAdapter()).getList().get(position).Name;
    }

    /** Opens the robot tab and waits for the script list. */
    private void open() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        fragment = new RobotFragment();
        // commitNow attaches the fragment at once, so its views exist for the wait below.
        home.getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, fragment).commitNow();
        // The two lists together always hold the server's two scripts, however they are split.
        until(() -> list(R.id.rv_robot_js).getAdapter().getItemCount()
                + list(R.id.rv_robot_js1).getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void login(String phone) throws InterruptedException {
        HashMap map = new HashMap();
        map.put("phone", phone);
        boolean[] sent = {false};
        NetWorks.getInstance().getSMSCode(App.getApp(), UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
            @Override
            public void onNext(SmsCode model) {
                sent[0] = true;
            }
        });
        until(() -> sent[0]);
        map.put("code", server.smsCode(phone));
        NetWorks.getInstance().sMSCodeLgin(App.getApp(), UrlConfig.GetJson(map), new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel model) {
                // Storing the token alone is enough for isLogin to turn true.
                App.getApp().setUserId(model.getData().getToken());
            }
        });
        until(() -> App.getApp().isLogin());
    }

    @Test
    public void scriptListsSplitByInstalledRefreshAndReorderByDrag() throws Exception {
        open();
        RecyclerView ready = list(R.id.rv_robot_js);
        assertEquals(1, ready.getAdapter().getItemCount());
        assertEquals("快手机器人", name(ready, 0));
        assertEquals("抖音机器人", name(list(R.id.rv_robot_js1), 0));

        // the second app gets installed: pull-to-refresh moves it into the runnable list
        install(DY);
        // A delay of 0 starts the refresh at once.
        fragment.getView().<SmartRefreshLayout>findViewById(R.id.srl_robot).autoRefresh(0);
        until(() -> ready.getAdapter().getItemCount() == 2);
        assertEquals(0, list(R.id.rv_robot_js1).getAdapter().getItemCount());
        // Let the refresh finish before touching the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // press the first row's handle and drag it below the second row
        View first = ready.getLayoutManager().findViewByPosition(0);
        View handle = first.findViewById(R.id.iv_drag);
        float x = first.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        // Touch the middle of the handle at the row's vertical centre.
        float y = first.getTop() + first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ready.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves in half-row steps, to 0.5, 1, 1.5 and 2 row heights, ending two rows down.
        for (int i = 1; i <= 4; i++) {
            ready.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() / 2f, 0));
        }
        ready.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 2 * first.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("抖音机器人", name(ready, 0));
        assertEquals("快手机器人", name(ready, 1));
    }

    @Test
    public void tappingAScriptStoresTheChosenRunTime() throws Exception {
        open();
        click(list(R.id.rv_robot_js).getLayoutManager().findViewByPosition(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("应用: 快手机器人", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        click(dialog.findViewById(R.id.run_item_time4));
        click(dialog.findViewById(R.id.run_item_money));
        // The fourth time option is 180 min: 180 × 60 × 1000 = 10,800,000 ms.
        assertEquals(180 * 60 * 1000L, SharedPrefsUtil.getTime(App.getApp(), KS));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneKeyRunStoresTheRunForTheInstalledApps() throws Exception {
        open();
        click(fragment.getView().findViewById(R.id.iv_onekey));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the installed app appears in the one-key list.
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.key_run_recycle)).getAdapter().getItemCount());
        click(dialog.findViewById(R.id.key_run_tomoney));
        assertFalse(dialog.isShowing());
        // The default is 60 min per installed app. The uninstalled app gets nothing.
        assertEquals(60 * 60 * 1000L, SharedPrefsUtil.getTime(App.getApp(), KS));
        assertEquals(0, SharedPrefsUtil.getTime(App.getApp(), DY));
        assertEquals("一键全开", SharedPrefsUtil.getRunName(App.getApp(), "runName"));
        assertEquals(111, SharedPrefsUtil.getTunType(App.getApp(), "runType"));
    }

    @Test
    public void oneKeyTotalsFollowHoursLoopsAndDeselectedApps() throws Exception {
        install(DY);
        open();
        click(fragment.getView().findViewById(R.id.iv_onekey));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView total = dialog.findViewById(R.id.run_time);
        // The default total is 2 apps × 1 h = 2.0 hours.
        assertEquals("挂机总时长：2.0小时", total.getText().toString());
        click(dialog.findViewById(R.id.run_time4));
        click(dialog.findViewById(R.id.run_window));
        click(dialog.findViewById(R.id.tv_run_size5));
        // 2 apps × 3 h × 5 loops = 30.0 hours.
        assertEquals("挂机总时长：30.0小时", total.getText().toString());
        // deselect 抖音机器人: one app × 3 h × 5 loops
        RecyclerView apps = dialog.findViewById(R.id.key_run_recycle);
        click(apps.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name));
        assertEquals("挂机总时长：15.0小时", total.getText().toString());
        assertEquals("15.0元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        click(dialog.findViewById(R.id.key_run_tomoney));
        // Stored times are per app, 3 h = 10,800,000 ms, not the 15 h total.
        assertEquals(3 * 3600 * 1000L, SharedPrefsUtil.getTime(App.getApp(), KS));
        assertEquals(0, SharedPrefsUtil.getTime(App.getApp(), DY));
        assertEquals(3 * 3600 * 1000L, SharedPrefsUtil.getTime(App.getApp(), "oneKeyTime"));
    }

    @Test
    public void oneKeyRunWithEveryAppDeselectedDoesNotStart() throws Exception {
        open();
        click(fragment.getView().findViewById(R.id.iv_onekey));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(R.id.key_run_recycle);
        click(apps.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name));
        click(dialog.findViewById(R.id.key_run_tomoney));
        // With no app selected the dialog stays open and no run time is stored.
        assertTrue(dialog.isShowing());
        assertEquals(0, SharedPrefsUtil.getTime(App.getApp(), "oneKeyTime"));
    }

    @Test
    public void taskStripReceivesATaskAndARunFinishesItForItsCoins() throws Exception {
        login("13900007001");
        open();
        TextView task = fragment.getView().findViewById(R.id.tv_task);
        TextView number = fragment.getView().findViewById(R.id.tv_task_number);
        // The first offered task is the sign-in. Two tasks exist, and none is in progress yet.
        until(() -> "领取：每日签到".equals(task.getText().toString()));
        assertEquals("共2个", ((TextView) fragment.getView().findViewById(R.id.tv_task_size)).getText().toString());
        assertEquals("进行中0", number.getText().toString());

        click(fragment.getView().findViewById(R.id.ll_task));
        // Receiving moves the task into progress and offers the next one.
        until(() -> "进行中1".equals(number.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("领取：运行机器人3次", task.getText().toString());

        click(fragment.getView().findViewById(R.id.tv_to_task));
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.task_go_recycle) != null);
        Dialog tasks = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) tasks.findViewById(R.id.task_go_recycle)).getAdapter().getItemCount());
        tasks.dismiss();

        // a one-key run reports progress on the task in progress; the sign-in is done and paid
        click(fragment.getView().findViewById(R.id.iv_onekey));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.key_run_tomoney));
        int[] coin = {0};
        // Coins are credited after the run's report reaches the server. Polling stops at 50 coins
        // or after 50 rounds.
        for (int i = 0; i < 50 && coin[0] != 50; i++) {
            NetHeadWorks.getInstance().GetMoney(App.getApp(), new MyObserver<mineMoneyModel>() {
                @Override
                public void onNext(mineMoneyModel model) {
                    coin[0] = model.getData().getCoin();
                }
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The looper time above runs main-thread callbacks; this real sleep gives the network
            // threads time.
            Thread.sleep(100);
        }
        // 50 coins is what the finished sign-in pays.
        assertEquals(50, coin[0]);
    }
}
