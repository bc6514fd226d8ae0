package cn.lordara.jtang.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.activity.LoginPwdActivity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;
import cn.lordara.jtang.utils.SpUtils;
import cn.lordara.jtang.wxapi.WXEntryActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login jobs through the real screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Static so the static http() helper can reach the server that setUp stores for the current
     * test.
     */
    static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = backend();
        // The anti-double-tap helper keeps its last time across tests while the clock restarts.
        DoubleClickHelper.isOnDoubleClick();
        // Run the clock past the tap time just recorded, so the first click of a test is not taken
        // as a double tap.
        idle(600);
    }

    /**
     * Advances the paused main looper's clock and runs everything that falls due, including
     * delayed posts.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Every click is followed by 600 ms of looper time. Posted work runs, and the next click lands
     * outside the double-tap check.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(600);
    }

    static void type(Activity a, int id, String text) {
        // Focus goes to the field before the text changes, as a tap would give it.
        EditText edit = a.findViewById(id);
        shadowOf(a).setCurrentFocus(edit);
        edit.setText(text);
    }

    /** Types into the code view's input, as the keyboard would. */
    static void typeCode(Activity a, int id, String code) {
        ViewGroup view = a.findViewById(id);
        // The input is taken to be the view's last child. The other children are left untouched.
        EditText edit = (EditText) view.getChildAt(view.getChildCount() - 1);
        shadowOf(a).setCurrentFocus(edit);
        edit.setText(code);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void assertOpened(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent it returns, so repeated checks see starts in
        // order. If nothing was started it returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    /** A call to the stand-in made outside the app (another user's side). */
    static JsonObject http(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        // With no body the request stays a GET. The reply must be a JSON object or parsing throws.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private Wet_Login_Activity smsLogin(String phone) throws Exception {
        Wet_Login_Activity a = Robolectric.buildActivity(Wet_Login_Activity.class).setup().get();
        type(a, R.id.new_login_phone, phone);
        click(a, R.id.but_code);
        TextView butCode = a.findViewById(R.id.but_code);
        // The button turning disabled marks the countdown start. Its text then ends in the seconds
        // unit.
        until(() -> !butCode.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.verification_view).getVisibility());
        assertTrue(butCode.getText().toString().endsWith("秒"));
        // The code comes from the server's record for this phone, so it is always the one actually
        // sent.
        typeCode(a, R.id.verification_view, server.smsCode(phone));
        // Login completes on the network reply, so it is polled for rather than asserted.
        until(() -> App.getApp().isLogin());
        return a;
    }

    @Test
    public void smsCodeLoginStoresUserSendsDeviceAndOpensHome() throws Exception {
        Wet_Login_Activity a = smsLogin("13911110001");
        assertEquals("13911110001", App.getApp().wet_phone);
        assertFalse(App.getApp().getUuid().isEmpty());
        // Home is started after login, not at the moment isLogin turns true. Let the looper run on
        // first.
        idle(600);
        assertOpened(a, HomeActivity.class);
        // The flag reads true while never written. Polling waits for the device report to turn it
        // false.
        until(() -> !(boolean) SpUtils.get(a, "android_login", true));
    }

    @Test
    public void smsLoginScreenRefusesBadInput() throws Exception {
        Wet_Login_Activity a = Robolectric.buildActivity(Wet_Login_Activity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cbRule)).setChecked(false);
        // With the rules unchecked, both the code button and WeChat login refuse before any other
        // check.
        click(a, R.id.but_code);
        assertEquals("请同意服务政策及隐私政策", toast());
        click(a, R.id.wx_login);
        assertEquals("请同意服务政策及隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.cbRule)).setChecked(true);
        // Seven digits, so the phone check fails before any code is requested.
        type(a, R.id.new_login_phone, "1391111");
        click(a, R.id.but_code);
        assertEquals("请输入正确手机号", toast());
        typeCode(a, R.id.verification_view, "1234");
        assertEquals("请输入正确手机号或验证码", toast());

        String phone = "13911110002";
        type(a, R.id.new_login_phone, phone);
        click(a, R.id.but_code);
        until(() -> server.smsCode(phone) != null);
        // Picks a code that surely differs from the one sent: 0001 if the server chose 0000, else
        // 0000.
        typeCode(a, R.id.verification_view, server.smsCode(phone).equals("0000") ? "0001" : "0000");
        // The refusal comes from the server's reply, so the toast arrives asynchronously.
        until(() -> "登录失败，请重新获取验证码".equals(toast()));
        assertFalse(App.getApp().isLogin());
    }

    @Test
    public void weChatNotInstalledIsSaid() {
        Wet_Login_Activity a = Robolectric.buildActivity(Wet_Login_Activity.class).setup().get();
        click(a, R.id.wx_login);
        // Robolectric's package manager starts with no WeChat installed.
        assertEquals("您的手机未安装微信客户端", toast());
    }

    @Test
    public void weChatAuthReplyLogsInAndOpensHome() throws Exception {
        // What WeChat sends back after the user allows the login.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-1";
        resp.state = "android_client_master";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "cn.lordara.jtang";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send() delivers nothing here; Robolectric records the started intent, which the next
        // lines check.
        assertTrue(MMessageActV2.send(App.getApp(), args));
        Intent toEntry = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), toEntry.getComponent().getClassName());

        // Building the entry activity with that intent hands it the reply the way WeChat's return
        // would.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, toEntry).setup().get();
        until(() -> App.getApp().isLogin());
        assertEquals("微信用户", App.getApp().getUser_2());
        assertOpened(entry, HomeActivity.class);
        // The entry screen closes itself once home is opened.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void passwordLoginOpensHome() throws Exception {
        LoginPwdActivity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        // Account demo / 123456 exists on the server with the nickname 体验账号.
        type(a, R.id.login_phone, "demo");
        type(a, R.id.login_pass, "123456");
        click(a, R.id.but_login);
        until(() -> App.getApp().isLogin());
        assertEquals("体验账号", App.getApp().getUser_2());
        assertFalse(App.getApp().getUuid().isEmpty());
        assertOpened(a, HomeActivity.class);
    }

    @Test
    public void passwordScreenRefusesBadInput() throws Exception {
        LoginPwdActivity a = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cbRule)).setChecked(false);
        click(a, R.id.but_login);
        assertEquals("请同意服务政策及隐私政策", toast());
        ((CheckBox) a.findViewById(R.id.cbRule)).setChecked(true);
        click(a, R.id.but_login);
        assertEquals("账户不能为空", toast());
        type(a, R.id.login_phone, "demo");
        // Only spaces counts as an empty password.
        type(a, R.id.login_pass, "  ");
        click(a, R.id.but_login);
        assertEquals("密码不能为空", toast());
        type(a, R.id.login_pass, "wrong");
        click(a, R.id.but_login);
        until(() -> "账号或密码错误".equals(toast()));
        assertFalse(App.getApp().isLogin());
        // A refused login starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void clipboardInviteCodeIsSentOnceAtFirstLoginAndARefusedOneSaysWhy() throws Exception {
        // demo logs in outside the app, so its invite code and invitation list can be read
        // independently.
        String demoToken = http("/user/login", "{\"account\":\"demo\",\"password\":\"123456\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        String invite = http("/user/getInviteCode", null, demoToken).getAsJsonObject("data").get("code").getAsString();
        ClipboardManager cm = (ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // An unknown code on the clipboard is sent with the first login and refused with 邀请码不存在.
        cm.setPrimaryClip(ClipData.newPlainText("content", "ZZZZZZ"));
        Wet_Login_Activity refused = smsLogin("13911110005");
        until(() -> "邀请码不存在".equals(toast()));
        App.getApp().exitLogin(App.getApp());
        // Log out and mark the next login as first again. Otherwise the second login would not
        // send the clipboard code.
        SpUtils.put(refused, "first_login", true);

        cm.setPrimaryClip(ClipData.newPlainText("content", invite));
        Wet_Login_Activity a = smsLogin("13911110003");
        // first_login turns false once the code has been sent.
        until(() -> !(boolean) SpUtils.get(a, "first_login", true));
        String invitation = http("/user/getInvitation", null, demoToken).toString();
        assertTrue(invitation.contains("13911110003"));
        // Only the accepted login is listed under demo; the refused one is not.
        assertFalse(invitation.contains("13911110005"));
    }

    @Test
    public void logOutClearsTheUser() throws Exception {
        smsLogin("13911110004");
        App.getApp().exitLogin(App.getApp());
        assertFalse(App.getApp().isLogin());
        // Logout leaves empty strings, not null.
        assertEquals("", App.getApp().getUuid());
        assertEquals("", App.getApp().wet_phone);
    }
}
