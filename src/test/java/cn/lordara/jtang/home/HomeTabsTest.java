package cn.lordara.jtang.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.permission.FloatWindowManager;
import cn.lordara.jtang.tool.RobotAccessibilityService;
import cn.lordara.jtang.ui.Newfragment.HomeFragment;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.AbutUsActivity;
import cn.lordara.jtang.ui.activity.CashActivity;
import cn.lordara.jtang.ui.activity.ContactActivty;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.baseModel.announceModel;
import cn.lordara.jtang.ui.activity.MineUserActivity;
import cn.lordara.jtang.ui.activity.RunLogActivity;
import cn.lordara.jtang.ui.activity.ServiceActiviy;
import cn.lordara.jtang.ui.activity.ShareWetActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.fragment.LoginFragment;
import cn.lordara.jtang.ui.fragment.MySettingFragment;
import cn.lordara.jtang.ui.fragment.PrepareFragment;
import cn.lordara.jtang.ui.fragment.RobotFragment;
import cn.lordara.jtang.ui.fragment.ServiceFragment;
import cn.lordara.jtang.ui.fragment.service.ContactUsFragment;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.widget.SwitchButton;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.login;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend();
    }

    /**
     * Kept so a test can pause and resume the same HomeActivity after changing login or permission
     * state behind it.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity home() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the first visible top-level fragment in list order, or null when none is visible.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Each call consumes one recorded start, so successive calls must follow the order in which
     * the screen started activities.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The secure setting's entry takes the form package name, slash, service class name.
     */
    private static void enableAccessibility() {
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                App.getApp().getPackageName() + "/" + RobotAccessibilityService.class.getName());
    }

    @Test
    public void eachTabShowsItsFragmentAndIsSelected() {
        HomeActivity home = home();
        int[] tabs = {R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five};
        Class<?>[] fragments = {PrepareFragment.class, LoginFragment.class, HomeFragment.class,
                ServiceFragment.class, MySettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertEquals(fragments[i], shown(home).getClass());
            // After each click exactly one tab, the clicked one, is selected.
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, home.findViewById(tabs[j]).isSelected());
            }
        }
    }

    @Test
    public void prepareShowsTheNoticeAsksPermissionThenPromptsAndMoneyNeedsTheService() throws Exception {
        HomeActivity home = home();
        TextView notice = home.findViewById(R.id.tv_notive);
        until(() -> notice.getText().toString().startsWith("欢迎使用"));
        ((PrepareFragment) shown(home)).GetDate(new Gson().fromJson("{\"code\":0,\"data\":{\"announces\":[]}}", announceModel.class));
        assertTrue(notice.getText().toString().startsWith("欢迎使用"));

        // Before the prepare step, the money button shows a toast and the prepare tab stays in
        // place.
        click(home, R.id.tv_money);
        assertEquals("请先准备", ShadowToast.getTextOfLatestToast());
        assertEquals(PrepareFragment.class, shown(home).getClass());

        click(home, R.id.tv_prepare);
        // Request code 200 is the storage request. The prompt dialog shows only after the
        // permission is granted and the screen has been paused and resumed.
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the service is enabled and a user is logged in, the same button opens
        // RobotFragment.
        enableAccessibility();
        login(server, "13900000061");
        click(home, R.id.tv_money);
        assertEquals(RobotFragment.class, shown(home).getClass());
    }

    @Test
    public void loginTabOpensLoginAndSwitchesToTheRobotAfterwards() throws Exception {
        HomeActivity home = home();
        click(home, R.id.ll_tab_two);
        click(home, R.id.tv_to_login);
        // The first click only asks for permissions (request code 1001). The second click, after
        // they are granted, opens the login screen.
        assertEquals(1001, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home, R.id.tv_to_login);
        assertEquals(Wet_Login_Activity.class.getName(), started(home));

        // The helper logs in without the login screen. The pause/resume then lets HomeActivity
        // pick up the new state.
        login(server, "13900000062");
        controller.pause().resume();
        idle();
        assertEquals(RobotFragment.class, shown(home).getClass());
        click(home, R.id.tv_to_money);
        assertEquals(CashActivity.class.getName(), started(home));
    }

    @Test
    public void settingsHeaderRowsSwitchesAndLogOut() throws Exception {
        HomeActivity home = home();
        // Waits for a stored value the screen writes asynchronously before the settings tab is
        // opened.
        until(() -> SharedPrefsUtil.getTunType(home, "getActivity") == 0);
        click(home, R.id.ll_tab_five);
        assertEquals("注册/登录", ((TextView) home.findViewById(R.id.mine_login)).getText().toString());
        click(home, R.id.ll_login);
        assertEquals(Wet_Login_Activity.class.getName(), started(home));

        login(server, "13900000063");
        controller.pause().resume();
        idle();
        // 13900000063 becomes 139****0063: the first three and last four digits are kept.
        assertEquals("Hi 139****0063", ((TextView) home.findViewById(R.id.mine_login)).getText().toString());
        click(home, R.id.ll_login);
        assertEquals(MineUserActivity.class.getName(), started(home));
        click(home, R.id.tv_contact);
        assertEquals(ServiceActiviy.class.getName(), started(home));
        click(home, R.id.iv_image_contact);
        assertEquals(ContactActivty.class.getName(), started(home));

        // Overlay permission granted, so the switch can show the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        SwitchButton window = home.findViewById(R.id.sb_window);
        window.performClick();
        idle();
        assertTrue(FloatWindowManager.getInstance().isShowing());
        window.performClick();
        idle();
        assertFalse(FloatWindowManager.getInstance().isShowing());

        click(home, R.id.tv_share_wx);
        // The share screen starts asynchronously. The loop tries up to 50 times, each with 600 ms
        // of fake time and 20 ms of real time, where started() looks only once.
        Intent share = null;
        for (int i = 0; i < 50 && share == null; i++) {
            idle();
            Thread.sleep(20);
            share = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(ShareWetActivity.class.getName(), share.getComponent().getClassName());
        click(home, R.id.tv_abut);
        assertEquals(AbutUsActivity.class.getName(), started(home));
        click(home, R.id.ll_tv_run_log);
        assertEquals(RunLogActivity.class.getName(), started(home));
        UrlConfig.isShow = false;
        click(home, R.id.ll_update);
        until(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);

        click(home, R.id.exit_btn);
        assertFalse(App.getApp().isLogin());
        // Logging out starts HomeActivity again.
        assertEquals(HomeActivity.class.getName(), started(home));
    }

    @Test
    public void serviceTabOpensItsPagesAndBackReturnsHome() {
        HomeActivity home = home();
        click(home, R.id.ll_tab_four);
        click(home, R.id.ll_contact_us);
        ServiceFragment service = (ServiceFragment) shown(home);
        Fragment page = null;
        // If more than one child page is visible, the last one in list order is the one checked.
        for (Fragment f : service.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                page = f;
            }
        }
        assertEquals(ContactUsFragment.class, page.getClass());
        TitleBar bar = service.getView().findViewById(R.id.tb_title);
        bar.getLeftView().performClick();
        idle();
        // The title bar's back control returns to the service list, where ll_contact_us shows
        // again.
        assertTrue(home.findViewById(R.id.ll_contact_us).isShown());
    }

    @Test
    public void checkInAddsPointsByStreakOncePerDay() throws Exception {
        // Logged in before HomeActivity is built, so the check-in counts for this user.
        login(server, "13900000064");
        HomeActivity home = home();
        click(home, R.id.ll_tab_three);
        click(home, R.id.tv_qdao);
        // The first check-in of the day gives 10 points.
        assertEquals("积分：10", ((TextView) home.findViewById(R.id.tv_mine_jifen)).getText().toString());
        click(home, R.id.tv_qdao);
        assertEquals("今日已经签到", ShadowToast.getTextOfLatestToast());

        // A second day in a row: the streak's second step adds 20.
        SharedPrefsUtil.putdate(home, "date", SharedPrefsUtil.getdate(home, "date") - 1);
        click(home, R.id.tv_qdao);
        assertEquals("积分：30", ((TextView) home.findViewById(R.id.tv_mine_jifen)).getText().toString());

        click(home, R.id.ll_wx);
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactActivty.class.getName(), contact.getComponent().getClassName());
        // The type extra is 1 when opened from ll_wx; the default 0 would mean the extra is
        // absent.
        assertEquals(1, contact.getIntExtra("type", 0));
        click(home, R.id.ll_to_money);
        assertEquals(CashActivity.class.getName(), started(home));
    }
}
