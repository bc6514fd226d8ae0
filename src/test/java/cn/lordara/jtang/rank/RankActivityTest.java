package cn.lordara.jtang.rank;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.RankActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The leaderboard against its own backend stand-in, so each test knows every user on the boards.
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    private BackendServer server;
    private ActivityController<RankActivity> controller;
    private RankActivity activity;

    @Before
    public void setUp() throws Exception {
        // The common setup still runs. The board then gets its own empty server, so no users from
        // other tests reach it.
        backend();
        server = BackendServer.start(0);
        useBackend(server.url());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Point the app back at the shared server so later tests reach it again.
        useBackend(BackendServer.shared().url());
    }

    /** NetWorks keeps the URL it was first built with: drop it so the next call builds one for this URL. */
    private static void useBackend(String url) throws Exception {
        // The base URL alone is not enough, since NetWorks keeps its first-built instance. The
        // static field must stay named instance or this throws.
        UrlConfig.setBaseUrl(url);
        Field instance = NetWorks.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** SMS login through the app's NetWorks; returns the new user's uuid and, for me, fills App as a login does. */
    private String login(String phone, boolean me) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // One slot serves both replies. It is cleared before the second call so that wait does not
        // pass on the SMS reply.
        Object[] box = new Object[1];
        NetWorks.getInstance().getSMSCode(App.getApp(), UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                box[0] = smsCode;
            }
        });
        until(() -> box[0] != null);
        map.put("code", server.smsCode(phone));
        box[0] = null;
        NetWorks.getInstance().sMSCodeLgin(App.getApp(), UrlConfig.GetJson(map), new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel model) {
                box[0] = model;
            }
        });
        until(() -> box[0] != null);
        CodeLoginModel.DataBean data = ((CodeLoginModel) box[0]).getData();
        // Other users only need to exist on the server; only "me" becomes the app's logged-in
        // user.
        if (me) {
            App.getApp().setUserId(data.getToken());
            App.getApp().setUuid(data.getUser().getUuid());
            App.getApp().setUser(data.getUser().getNickName());
        }
        return data.getUser().getUuid();
    }

    private static long at(LocalDate day) {
        // Noon keeps the timestamp well inside the chosen day in the system zone.
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long lastWeek() {
        // Monday of the current week, moved back one week. On a Sunday, with() still goes back six
        // days, not forward.
        return at(LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1));
    }

    private static long yesterday() {
        // When today is Monday, yesterday falls in last week, adding a's 5 to the last-week board.
        return at(LocalDate.now().minusDays(1));
    }

    /** Last week b 50, a 30, me 20 (and the podium filled); yesterday a 5; today c 8, me 3. */
    private void fourUsers() throws Exception {
        String a = login("13900000101", false);
        String b = login("13900000102", false);
        String c = login("13900000103", false);
        String me = login("13900000104", true);
        server.addProfit(b, "cash", 50, lastWeek());
        server.addProfit(a, "cash", 30, lastWeek());
        server.addProfit(me, "cash", 20, lastWeek());
        server.addProfit(a, "cash", 5, yesterday());
        server.addProfit(c, "cash", 8, System.currentTimeMillis());
        server.addProfit(me, "cash", 3, System.currentTimeMillis());
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(RankActivity.class).setup();
        activity = controller.get();
        // Any one of three outcomes ends the wait: today's rows, the empty text, or the failure
        // view.
        until(() -> list(R.id.to_day_recycler).getChildCount() > 0 || shown(R.id.tv_rank_no) || shown(R.id.ll_rank_fail));
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View v = activity.findViewById(id);
        // A view that is not found counts as not shown.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A list row as "rank name money". */
    private static String row(RecyclerView list, int i) {
        View item = list.getChildAt(i);
        return ((TextView) item.findViewById(R.id.tv_rank_index)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_rank_name)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_rank_money)).getText();
    }

    private RecyclerView tab(int tabId, int listId) throws InterruptedException {
        // Run pending main-thread work before the tab click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(tabId).performClick();
        // The list may be null until the tab's content is created, so null is awaited too.
        until(() -> list(listId) != null && list(listId).getChildCount() > 0);
        return list(listId);
    }

    @Test
    public void boardsShowPodiumOwnRowAndEachPeriodsUsers() throws Exception {
        fourUsers();
        open();
        assertEquals("13900000102", text(R.id.tv_name_phb1));
        assertEquals("50.0元", text(R.id.tv_money_1));
        assertEquals("13900000101", text(R.id.tv_name_phb2));
        assertEquals("13900000104", text(R.id.tv_name_phb3));
        // Own rank on the today board: c 8 before me 3 gives 2. The all-time total is 20 + 3 =
        // 23.0元.
        assertEquals("2", text(R.id.tv_me_rank));
        assertEquals("3.0元", text(R.id.tv_me_money_now));
        assertEquals("23.0元", text(R.id.tv_me_money_all));
        assertEquals("1 13900000103 8.0元", row(list(R.id.to_day_recycler), 0));

        assertEquals("1 13900000101 5.0元", row(tab(R.id.tv_yes_day, R.id.yes_day_recycler), 0));
        assertEquals("昨日赚取", text(R.id.tv_money));
        assertEquals("1 13900000102 50.0元", row(tab(R.id.tv_last_week, R.id.to_last_week), 0));
        assertEquals("1 13900000103 8.0元", row(tab(R.id.tv_this_week, R.id.to_this_week), 0));
        assertEquals("本周赚取", text(R.id.tv_money));
    }

    @Test
    public void boardListsUsersByEarningsWithTheirRanks() throws Exception {
        fourUsers();
        open();
        RecyclerView lastWeek = tab(R.id.tv_last_week, R.id.to_last_week);
        // b, a and me earned last week; c did not.
        assertEquals(3, lastWeek.getAdapter().getItemCount());
        assertEquals("1 13900000102 50.0元", row(lastWeek, 0));
        // a shows 30 or 35 depending on whether yesterday fell in last week, so only rank and name
        // are checked.
        assertTrue(row(lastWeek, 1).startsWith("2 13900000101 "));
        assertEquals("3 13900000104 20.0元", row(lastWeek, 2));
    }

    @Test
    public void ownRowReadsNotRankedForAPeriodWithoutEarnings() throws Exception {
        fourUsers();
        open();
        tab(R.id.tv_yes_day, R.id.yes_day_recycler);
        assertEquals("未上榜", text(R.id.tv_me_rank));
        assertEquals("0.0元", text(R.id.tv_me_money_now));
        // The own name is the phone with its middle four digits masked.
        assertEquals("139****0104", text(R.id.tv_me_name));
    }

    @Test
    public void loggedOutOwnRowOpensLoginAndShowsOnReturnLoggedIn() throws Exception {
        open();
        assertTrue(shown(R.id.tv_no_login));
        assertEquals("登录后查看", text(R.id.tv_no_login));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_me_rank).getVisibility());
        activity.findViewById(R.id.tv_no_login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wet_Login_Activity.class.getName(), next.getComponent().getClassName());

        // logged in there and back: the own row shows the selected tab's entry, masked
        String me = login("13900000105", true);
        server.addProfit(me, "cash", 20, lastWeek());
        tab(R.id.tv_last_week, R.id.to_last_week);
        controller.pause().stop().restart().start().resume();
        until(() -> shown(R.id.ll_me_rank));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_login).getVisibility());
        // me is the only user with earnings last week, so rank 1.
        assertEquals("1", text(R.id.tv_me_rank));
        assertEquals("20.0元", text(R.id.tv_me_money_now));
        assertEquals("139****0105", text(R.id.tv_me_name));
    }

    @Test
    public void ownRowShowsWithFewerThanThreeUsersLastWeek() throws Exception {
        String me = login("13900000104", true);
        // A single user today, fewer than the three podium places.
        server.addProfit(me, "cash", 3, System.currentTimeMillis());
        open();
        assertTrue(shown(R.id.ll_me_rank));
        assertEquals("1", text(R.id.tv_me_rank));
        assertEquals("3.0元", text(R.id.tv_me_money_now));
    }

    @Test
    public void recreatedBoardShowsOneTab() throws Exception {
        open();
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the container holds one tab, not a restored one plus a new one.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rank_fragment)).getChildCount());
    }

    @Test
    public void periodWithoutUsersShowsEmptyText() throws Exception {
        open();
        assertTrue(shown(R.id.tv_rank_no));
        assertEquals(View.GONE, list(R.id.to_day_recycler).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rank_fail).getVisibility());
    }

    @Test
    public void failedLoadShowsRetryWhichReloads() throws Exception {
        BackendServer down = BackendServer.start(0);
        // A server started and then stopped leaves a URL nobody answers, so every load fails.
        down.stop();
        useBackend(down.url());
        open();
        assertTrue(shown(R.id.ll_rank_fail));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rank_success).getVisibility());

        useBackend(server.url());
        // Point back at the live server and seed the data before the retry.
        fourUsers();
        activity.findViewById(R.id.ll_rank_fail).performClick();
        until(() -> shown(R.id.ll_rank_success));
        assertEquals("13900000102", text(R.id.tv_name_phb1));

        // the today tab failed too and shows its own retry text
        View tabRetry = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_rank_fail);
        assertEquals(View.VISIBLE, tabRetry.getVisibility());
        tabRetry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        until(() -> list(R.id.to_day_recycler).getChildCount() > 0);
        assertEquals("1 13900000103 8.0元", row(list(R.id.to_day_recycler), 0));
        assertEquals(View.GONE, tabRetry.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheTab() throws Exception {
        String a = login("13900000101", false);
        server.addProfit(a, "cash", 5, System.currentTimeMillis());
        open();
        assertEquals("1 13900000101 5.0元", row(list(R.id.to_day_recycler), 0));

        String b = login("13900000102", false);
        // b's 9 outranks a's 5, so b moves to the top after the refresh.
        server.addProfit(b, "cash", 9, System.currentTimeMillis());
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_to_day);
        refresh.autoRefresh();
        // autoRefresh plays its pull animation before the refresh listener runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        until(() -> list(R.id.to_day_recycler).getChildCount() == 2);
        assertEquals("1 13900000102 9.0元", row(list(R.id.to_day_recycler), 0));
    }
}
