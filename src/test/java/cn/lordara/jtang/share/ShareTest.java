package cn.lordara.jtang.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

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
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.ShareActivity;
import cn.lordara.jtang.ui.activity.ShareWetActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;

import static android.os.Looper.getMainLooper;
import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite and share screens, for a user logged in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String PHONE = "13900001010";

    @Before
    public void logIn() throws Exception {
        BackendServer server = backend();
        App app = App.getApp();
        HashMap map = new HashMap();
        map.put("phone", PHONE);
        NetWorks.getInstance().getSMSCode(app, UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
        });
        until(() -> server.smsCode(PHONE) != null);
        map.put("code", server.smsCode(PHONE));
        NetWorks.getInstance().sMSCodeLgin(app, UrlConfig.GetJson(map), new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel model) {
                app.setUserId(model.getData().getToken());
                app.setUser(model.getData().getUser().getNickName());
            }
        });
        until(app::isLogin);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private ShareActivity shareScreen() throws InterruptedException {
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        until(() -> text(a, R.id.tv_share_code).length() > 0);
        return a;
    }

    @Test
    public void inviteCodeIsShownAndCopied() throws Exception {
        ShareActivity a = shareScreen();
        String code = text(a, R.id.tv_share_code);
        assertTrue(code.matches("[0-9A-F]{6}"));
        a.findViewById(R.id.rel_image_fz).performClick();
        assertEquals(code, clip());
        assertEquals("邀请码已经复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAndMomentsOpenTheShareCardWithTheLink() throws Exception {
        ShareActivity a = shareScreen();
        a.findViewById(R.id.ll_wat_xin).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent card = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareWetActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("share_url").endsWith("code=" + text(a, R.id.tv_share_code) + "&scene=6"));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(R.id.ll_wet_pyq).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("share_url").endsWith("&scene=8"));
    }

    @Test
    public void linkIsCopied() throws Exception {
        ShareActivity a = shareScreen();
        a.findViewById(R.id.ll_link).performClick();
        until(() -> "链接已经复制".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clip().endsWith("/share?code=" + text(a, R.id.tv_share_code) + "&scene=10"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private ShareWetActivity shareCard() throws InterruptedException {
        Intent intent = new Intent(App.getApp(), ShareWetActivity.class)
                .putExtra("share_url", UrlConfig.getBaseUrl() + "/share?code=X&scene=6");
        ShareWetActivity a = Robolectric.buildActivity(ShareWetActivity.class, intent).setup().get();
        until(() -> text(a, R.id.share_tv).startsWith("邀请码："));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        return a;
    }

    @Test
    public void shareCardShowsUserAndQrThenSharesToWechat() throws Exception {
        ShareWetActivity a = shareCard();
        assertEquals("HII,我是" + App.getApp().getUser_2(), text(a, R.id.share_name));
        ImageView qr = a.findViewById(R.id.share_image);
        assertEquals(200, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wechat_ll).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelClosesTheShareCard() throws Exception {
        ShareWetActivity a = shareCard();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        assertTrue(a.isFinishing());
    }
}
