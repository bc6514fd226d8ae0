package cn.lordara.jtang.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.TestSupport;
import cn.lordara.jtang.ui.activity.CashActivity;
import cn.lordara.jtang.ui.activity.CashItemActivity;
import cn.lordara.jtang.ui.activity.CashUserActivity;
import cn.lordara.jtang.ui.activity.ShareWetActivity;
import cn.lordara.jtang.ui.activity.WalletActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and withdrawal screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend();
    }

    /** Lets ButterKnife's debouncer re-enable clicks (its flag is static) before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String login(String phone) throws Exception {
        return TestSupport.login(server, phone);
    }

    private CashActivity openCash(String phone, double cash) throws Exception {
        String uuid = login(phone);
        server.addProfit(uuid, "cash", cash, System.currentTimeMillis());
        CashActivity cashActivity = Robolectric.buildActivity(CashActivity.class).setup().get();
        until(() -> text(cashActivity, R.id.tv_tx_cash).equals("¥" + cash));
        return cashActivity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
    }

    /** Waits for the "提交成功，处理中" dialog, confirms it and returns the screen it opens. */
    private static Intent confirmSubmitted(Activity a) throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("提交成功，处理中", ((TextView) tips.findViewById(R.id.dialog_text)).getText().toString());
        tips.findViewById(R.id.dialog_but).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        return next;
    }

    private static void withdrawByDialog(CashActivity cash, int tile) throws InterruptedException {
        click(cash, tile);
        Dialog put = ShadowDialog.getLatestDialog();
        ((EditText) put.findViewById(R.id.ed_cash_zfb_name)).setText("张三");
        put.findViewById(R.id.tv_put_cash).performClick();
        confirmSubmitted(cash);
    }

    @Test
    public void cashShowsBalanceFromServer() throws Exception {
        CashActivity cash = openCash("13800000801", 5.0);
        assertEquals("¥5.0", text(cash, R.id.tv_tx_cash));
    }

    @Test
    public void withdrawThroughDialogOpensWalletOnCashTab() throws Exception {
        CashActivity cash = openCash("13800000802", 5.0);
        click(cash, R.id.ll_money1);
        Dialog put = ShadowDialog.getLatestDialog();
        assertEquals("138****0802", ((TextView) put.findViewById(R.id.tv_abut_user_phone)).getText().toString());
        ((EditText) put.findViewById(R.id.ed_cash_zfb_name)).setText("张三");
        put.findViewById(R.id.tv_put_cash).performClick();
        confirmSubmitted(cash);
        CashActivity again = Robolectric.buildActivity(CashActivity.class).setup().get();
        until(() -> text(again, R.id.tv_tx_cash).equals("¥4.0"));
    }

    @Test
    public void withdrawThroughCashUserActivity() throws Exception {
        CashActivity cash = openCash("13800000803", 5.0);
        click(cash, R.id.ll_money);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_put_cash).performClick();
        Intent intent = shadowOf(cash).getNextStartedActivity();
        assertEquals(CashUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0.3, intent.getDoubleExtra("cash", 0), 0);

        CashUserActivity user = Robolectric.buildActivity(CashUserActivity.class, intent).setup().get();
        assertEquals("¥0.3", text(user, R.id.tv_cash_user_money));
        ((EditText) user.findViewById(R.id.ed_cash_user_account)).setText("zhangsan@example.com");
        ((EditText) user.findViewById(R.id.ed_cash_user_name)).setText("张三");
        click(user, R.id.tv_cash_user_put);
        confirmSubmitted(user);
        assertTrue(user.isFinishing());
    }

    @Test
    public void tooLittleBalanceIsRefused() throws Exception {
        CashActivity cash = openCash("13800000804", 1.5);
        click(cash, R.id.ll_money2);
        assertEquals("账户余额不足！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggedOutTileShowsLoginPrompt() throws Exception {
        App.getApp().exitLogin(App.getApp());
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        click(cash, R.id.ll_money);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        assertEquals(Wet_Login_Activity.class.getName(),
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsListWithdrawals() throws Exception {
        CashActivity cash = openCash("13800000805", 5.0);
        withdrawByDialog(cash, R.id.ll_money2);
        click(cash, R.id.tv_cash_sm);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cash_recycler) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.cash_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowsMessage() throws Exception {
        CashActivity cash = openCash("13800000806", 5.0);
        click(cash, R.id.tv_cash_sm);
        until(() -> "暂无提现记录!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cashItemShowsTitle() {
        CashItemActivity item = Robolectric.buildActivity(CashItemActivity.class).setup().get();
        assertEquals("提现详情", text(item, R.id.title_txt));
    }

    private static int items(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsTotalsListsAndRefreshes() throws Exception {
        String uuid = login("13800000807");
        server.addProfit(uuid, "cash", 5.0, System.currentTimeMillis());
        server.addProfit(uuid, "coin", 300, System.currentTimeMillis());
        Intent intent = new Intent(App.getApp(), WalletActivity.class).putExtra("type", 1);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        until(() -> text(wallet, R.id.tv_mine_money).equals("5.0") && text(wallet, R.id.tv_mine_gold).equals("300"));
        until(() -> items(wallet, R.id.money_recycler) == 1);

        server.addProfit(uuid, "cash", 2.0, System.currentTimeMillis());
        ((SmartRefreshLayout) wallet.findViewById(R.id.refresh_money)).autoRefresh();
        until(() -> items(wallet, R.id.money_recycler) == 2 && text(wallet, R.id.tv_mine_money).equals("7.0"));

        ArrayList<View> tab = new ArrayList<>();
        wallet.getWindow().getDecorView().findViewsWithText(tab, "金币收益", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        until(() -> items(wallet, R.id.gold_recycler) == 1);
    }

    @Test
    public void walletButtons() throws Exception {
        login("13800000808");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.wallet_tx);
        assertEquals(CashActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet, R.id.tv_right);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cash_cancel));
        click(wallet, R.id.but_wallet_share);
        until(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent share = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ShareWetActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getStringExtra("share_url"));

        App.getApp().exitLogin(App.getApp());
        click(wallet, R.id.wallet_tx);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        assertEquals(Wet_Login_Activity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
