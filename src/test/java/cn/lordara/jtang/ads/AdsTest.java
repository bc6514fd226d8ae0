package cn.lordara.jtang.ads;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xianwan.sdklibrary.page.XWPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.AllExpressActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.user.BiaDuIdModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.manager.DialogManager;
import io.reactivex.Observer;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad screens on the SDK stand-ins (they never serve an ad) and the reward claims against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend();
    }

    /**
     * A request method that takes the observer, so await can pass in one that captures onNext.
     */
    interface Call<T> {
        void run(Observer<T> observer);
    }

    /**
     * Returns the first onNext value. A call that only ends in onError leaves the box empty, and
     * until() then fails after about 5 s.
     */
    private static <T> T await(Call<T> call) throws InterruptedException {
        Object[] box = new Object[1];
        call.run(new MyObserver<T>() {
            @Override
            public void onNext(T t) {
                box[0] = t;
            }
        });
        until(() -> box[0] != null);
        return (T) box[0];
    }

    /** Logs a new user in through the code login, as the login screen does. */
    private void login(String phone) throws Exception {
        App app = App.getApp();
        HashMap map = new HashMap();
        map.put("phone", phone);
        // The reply's content is not used; waiting only ensures the code exists before it is read.
        this.<SmsCode>await(o -> NetWorks.getInstance().getSMSCode(app, UrlConfig.GetJson(map), o));
        map.put("code", server.smsCode(phone));
        CodeLoginModel login = await(o -> NetWorks.getInstance().sMSCodeLgin(app, UrlConfig.GetJson(map), o));
        app.setUserId(login.getData().getToken());
        app.setUuid(login.getData().getUser().getUuid());
    }

    private static int coins() throws InterruptedException {
        return AdsTest.<mineMoneyModel>await(o -> NetHeadWorks.getInstance().GetMoney(App.getApp(), o)).getData().getCoin();
    }

    /**
     * Reset first so that a toast from an earlier step cannot end the wait.
     */
    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void allExpressShowsNoAdAndItsRowsClaimRewards() throws Exception {
        // A phone number used by no other test, so the balance starts at zero: two claims of 100
        // give the 200 checked below.
        login("13900001401");
        AllExpressActivity activity = Robolectric.buildActivity(AllExpressActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.splash_half_size_layout).getVisibility());
        // No ad is served, so every ad container stays GONE.
        for (int id : new int[]{R.id.express_container, R.id.express_container_1, R.id.banner_container, R.id.fm_container}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals("快手信息流：暂无广告", ((TextView) activity.findViewById(R.id.tv_show_size4)).getText().toString());

        assertEquals("恭喜获得100金币", toastAfter(() -> activity.findViewById(R.id.tv_show_jl).performClick()));
        assertEquals("恭喜获得100金币", toastAfter(() -> activity.findViewById(R.id.tv_show_jl1).performClick()));
        assertEquals(200, coins());
    }

    @Test
    public void aRepeatedTransIdIsPaidOnce() throws Exception {
        login("13900001402");
        AllExpressActivity activity = Robolectric.buildActivity(AllExpressActivity.class).setup().get();
        // One id is fetched once and claimed twice. The second claim gets the failure toast and
        // the balance stays at 100.
        BiaDuIdModel id = await(o -> NetHeadWorks.getInstance().GetBaiDuId(activity, o));
        assertEquals("恭喜获得100金币", toastAfter(() -> activity.GetBaiDuId(id)));
        assertEquals("很遗憾,金币溜走了!", toastAfter(() -> activity.GetBaiDuId(id)));
        assertEquals(100, coins());
    }

    @Test
    public void offerWallShowsTheXianwanPageWithoutAnOaid() {
        // Fully qualified because the support library's FragmentActivity is imported under the
        // same simple name.
        cn.lordara.jtang.ui.activity.FragmentActivity activity =
                Robolectric.buildActivity(cn.lordara.jtang.ui.activity.FragmentActivity.class).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(page instanceof XWPageFragment);
        ViewGroup view = (ViewGroup) page.getView();
        assertEquals("小钱迷", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void tipDialogShowsItsTextWithAnEmptyAdContainerAndCloses() {
        // This is the support library's FragmentActivity, used only as a host, not the app's
        // activity of the same name.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = DialogManager.getAddOilPlanDialog(host, "快手机器人运行30分钟已完成");
        dialog.show();
        assertEquals("快手机器人运行30分钟已完成", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        // No ad is served, so the dialog's ad container stays empty.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.express_container)).getChildCount());
        dialog.findViewById(R.id.dialog_but).performClick();
        assertFalse(dialog.isShowing());

        // A second dialog checks the other way to dismiss it, through close_ll.
        Dialog second = DialogManager.getAddOilPlanDialog(host, "软件未登录");
        second.show();
        second.findViewById(R.id.close_ll).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void gamePromoShowsAfterHalfASecondAndItsButtonRunsTheAction() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the promo picture comes from a fixed CDN host: keep Glide from fetching it in the test
        Glide.with(host).pauseRequests();
        boolean[] clicked = new boolean[1];
        DialogManager.game_dialog(host, v -> clicked[0] = true);
        // Not showing at 400 ms but showing at 600 ms pins the promo's delay between those two
        // times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Passes whether no dialog was created yet or an earlier one is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.image_game).performClick();
        assertTrue(clicked[0]);
        // The button both runs the passed action and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
