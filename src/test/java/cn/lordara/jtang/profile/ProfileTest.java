package cn.lordara.jtang.profile;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BasePresenter.user.UserPresenter;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.AbutUsActivity;
import cn.lordara.jtang.ui.activity.ContactActivty;
import cn.lordara.jtang.ui.activity.HtmlWebActivity;
import cn.lordara.jtang.ui.activity.MineUserActivity;
import cn.lordara.jtang.ui.activity.RevampUserActivity;
import cn.lordara.jtang.ui.activity.ServiceActiviy;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.user.mineModel;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A fresh reference each test; the server comes from the shared helper.
     */
    private BackendServer server;
    private App app;

    @Before
    public void setUp() throws Exception {
        server = backend();
        app = App.getApp();
    }

    /** SMS login through NetWorks; App gets the reply's fields as the login screen stores them. */
    private CodeLoginModel login(String phone) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The SMS reply is not needed; the code is read back from the server below.
        NetWorks.getInstance().getSMSCode(app, UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
        });
        until(() -> server.smsCode(phone) != null);
        map.put("code", server.smsCode(phone));
        // A one-slot array, since the anonymous observer can only write through an effectively
        // final local.
        CodeLoginModel[] reply = new CodeLoginModel[1];
        NetWorks.getInstance().sMSCodeLgin(app, UrlConfig.GetJson(map), new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel model) {
                reply[0] = model;
            }
        });
        until(() -> reply[0] != null);
        // App is filled the way the login screen fills it, so screens reading App see a logged-in
        // user.
        app.setUserId(reply[0].getData().getToken());
        app.setAccount(reply[0].getData().getUser().getUserName());
        app.setUser(reply[0].getData().getUser().getNickName());
        // Gender 1 maps to 男; any other value, including 0, maps to 女.
        app.setGender(reply[0].getData().getUser().getGender() == 1 ? "男" : "女");
        return reply[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsServerReplyAndOpensEditorByType() throws Exception {
        CodeLoginModel login = login("13900001101");
        // A local nickname that differs from the server's. Showing the server's value proves the
        // screen used the reply.
        app.setUser("旧昵称");
        MineUserActivity mine = Robolectric.buildActivity(MineUserActivity.class).setup().get();
        String nick = login.getData().getUser().getNickName();
        until(() -> nick.equals(text(mine, R.id.tv_mine_name)));
        assertEquals(login.getData().getUser().getUserName(), text(mine, R.id.tv_mine_account));

        int[] rows = {R.id.ll_mine_name, R.id.ll_mine_gender, R.id.ll_mine_sign};
        // A row's index is the type extra it sends: 0 name, 1 gender, 2 sign.
        for (int type = 0; type < rows.length; type++) {
            mine.findViewById(rows[type]).performClick();
            // Each click's intent is consumed here, so every pass sees only its own start.
            Intent next = shadowOf(mine).getNextStartedActivity();
            assertEquals(RevampUserActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", -1));
        }
    }

    @Test
    public void savedNicknameIsKeptLocallyAndByServer() throws Exception {
        login("13900001102");
        Intent intent = new Intent(app, RevampUserActivity.class).putExtra("type", 0);
        RevampUserActivity revamp = Robolectric.buildActivity(RevampUserActivity.class, intent).setup().get();
        ((EditText) revamp.findViewById(R.id.new_user)).setText("新昵称");
        revamp.findViewById(R.id.right_layout).performClick();
        // Saving updates App and closes the editor at once. The server's confirmation toast comes
        // later and is polled.
        assertEquals("新昵称", app.getUser_2());
        assertTrue(revamp.isFinishing());
        until(() -> "更改完成".equals(ShadowToast.getTextOfLatestToast()));

        // Read the profile back from the server to show the change was stored there too.
        mineModel[] got = new mineModel[1];
        UserPresenter presenter = new UserPresenter(app);
        presenter.setUserView(model -> got[0] = model);
        presenter.GetNewUser(app);
        until(() -> got[0] != null);
        assertEquals("新昵称", got[0].getData().getNickName());
    }

    @Test
    public void genderChoiceMovesTheMarkAndIsSaved() throws Exception {
        login("13900001103");
        // Start from 男 so the mark begins on check_man.
        app.setGender("男");
        Intent intent = new Intent(app, RevampUserActivity.class).putExtra("type", 1);
        RevampUserActivity revamp = Robolectric.buildActivity(RevampUserActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, revamp.findViewById(R.id.check_man).getVisibility());
        revamp.findViewById(R.id.new_gender_woman).performClick();
        assertEquals(View.GONE, revamp.findViewById(R.id.check_man).getVisibility());
        assertEquals(View.VISIBLE, revamp.findViewById(R.id.check_woman).getVisibility());
        revamp.findViewById(R.id.right_layout).performClick();
        assertEquals("女", app.getGender());
        until(() -> "更改完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AbutUsActivity about = Robolectric.buildActivity(AbutUsActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.title_txt));
        assertEquals("版本号：1.0", text(about, R.id.tv_abut_version));
    }

    @Test
    public void serviceRowsOpenWebPageAndContact() {
        // With this value stored as 0, the common-questions row is shown.
        SharedPrefsUtil.putTunType(app, "getActivity", 0);
        ServiceActiviy service = Robolectric.buildActivity(ServiceActiviy.class).setup().get();
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_wenti).getVisibility());
        service.findViewById(R.id.ll_wenti).performClick();
        Intent web = shadowOf(service).getNextStartedActivity();
        assertEquals(HtmlWebActivity.class.getName(), web.getComponent().getClassName());

        HtmlWebActivity page = Robolectric.buildActivity(HtmlWebActivity.class, web).setup().get();
        assertEquals("常见问题", text(page, R.id.title_txt));
        // The page loads exactly the URL passed in the htmlUrl extra.
        assertEquals(web.getStringExtra("htmlUrl"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Let time pass before the second row so its click is not taken as a double tap of the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        service.findViewById(R.id.ll_service_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent contact = shadowOf(service).getNextStartedActivity();
        assertEquals(ContactActivty.class.getName(), contact.getComponent().getClassName());
        // The contact screen opened from this row gets no type extra.
        assertFalse(contact.hasExtra("type"));
    }

    @Test
    public void contactShowsQqAndCopiesIt() {
        // Type 2 shows only the QQ row.
        Intent intent = new Intent(app, ContactActivty.class).putExtra("type", 2);
        ContactActivty contact = Robolectric.buildActivity(ContactActivty.class, intent).setup().get();
        assertEquals(View.GONE, contact.findViewById(R.id.ll_contact_wx).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.ll_contact_qq).getVisibility());
        contact.findViewById(R.id.tv_copy_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the contact_qq string resource.
        assertEquals(app.getString(R.string.contact_qq), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QQ号已复制", ShadowToast.getTextOfLatestToast());
    }
}
