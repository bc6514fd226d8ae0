package cn.lordara.jtang.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.activity.HelpActivity;
import cn.lordara.jtang.ui.activity.HtmlWebActivity;
import cn.lordara.jtang.ui.activity.Phone_Activity;
import cn.lordara.jtang.ui.activity.Wet_Login_Activity;

import static cn.lordara.jtang.login.LoginTest.click;
import static cn.lordara.jtang.login.LoginTest.http;
import static cn.lordara.jtang.login.LoginTest.toast;
import static cn.lordara.jtang.login.LoginTest.type;
import static cn.lordara.jtang.login.LoginTest.typeCode;
import static cn.lordara.jtang.TestSupport.backend;
import static cn.lordara.jtang.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bind phone, help, agreement pages and the web page's failure view.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    @Before
    public void setUp() throws Exception {
        // LoginTest.server is static, and this class reads SMS codes from it, so it is set here as
        // well.
        LoginTest.server = backend();
    }

    @Test
    public void bindPhoneSendsCodeThenBinds() throws Exception {
        // A WeChat account has no phone yet.
        App.getApp().setUserId(http("/user/loginWechat", "{\"code\":\"wx-bind-1\"}", null)
                .getAsJsonObject("data").get("token").getAsString());
        Phone_Activity a = Robolectric.buildActivity(Phone_Activity.class).setup().get();
        View code = a.findViewById(R.id.verification);
        // The code field stays hidden until a code has been sent.
        assertEquals(View.GONE, code.getVisibility());
        // Seven digits is rejected with a toast before any request is made.
        type(a, R.id.Ed_phone, "1392222");
        click(a, R.id.but_code);
        assertEquals("请输入正确手机号", toast());

        String phone = "13922220001";
        type(a, R.id.Ed_phone, phone);
        click(a, R.id.but_code);
        until(() -> code.getVisibility() == View.VISIBLE);
        // Typing the full code starts the bind; there is no submit click, and the screen finishes
        // when the bind is done.
        typeCode(a, R.id.verification, LoginTest.server.smsCode(phone));
        until(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(phone, App.getApp().wet_phone);
    }

    @Test
    public void helpFromLoginTitleOpensAndClosesRows() {
        Wet_Login_Activity login = Robolectric.buildActivity(Wet_Login_Activity.class).setup().get();
        assertTrue(login.findViewById(R.id.right_layout).isShown());
        click(login, R.id.right_layout);
        Intent help = shadowOf(login).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity a = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        int[][] rows = {{R.id.ll_debug, R.id.login_no}, {R.id.ll_wifi, R.id.login_wifi}, {R.id.ll_code, R.id.login_sms}};
        for (int[] row : rows) {
            // Each help row toggles its answer: the first click shows it and the second hides it.
            click(a, row[0]);
            assertEquals(View.VISIBLE, a.findViewById(row[1]).getVisibility());
            click(a, row[0]);
            assertEquals(View.GONE, a.findViewById(row[1]).getVisibility());
        }
    }

    @Test
    public void agreementLinksOpenTheWebPage() {
        Wet_Login_Activity login = Robolectric.buildActivity(Wet_Login_Activity.class).setup().get();
        click(login, R.id.text_ys);
        Intent ys = shadowOf(login).getNextStartedActivity();
        assertEquals(HtmlWebActivity.class.getName(), ys.getComponent().getClassName());
        assertEquals("小钱迷用户隐私协议", ys.getStringExtra("title"));
        assertEquals("http://www.app-site.example/privacy.html", ys.getStringExtra("htmlUrl"));
        click(login, R.id.text_zc);
        assertEquals("小钱迷用户使用协议", shadowOf(login).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void webPageShowsFailureViewAndRetries() {
        // Port 1 on the local host refuses connections, which matches the error delivered by hand
        // below.
        String url = "http://127.0.0.1:1/protocol.html";
        Intent intent = new Intent(App.getApp(), HtmlWebActivity.class)
                .putExtra("title", "协议").putExtra("htmlUrl", url);
        HtmlWebActivity a = Robolectric.buildActivity(HtmlWebActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // What the engine reports when the host can't be reached.
        WebViewClient client = shadow.getWebViewClient();
        client.onReceivedError(web, mainFrame(url), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        });
        // Page finished follows the error, in the order an engine reports them; the failure view
        // is checked after both.
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_load).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_WebView).getVisibility());

        a.findViewById(R.id.tv_text).performClick();
        // The retry text reloads the page exactly once.
        assertEquals(1, shadow.getReloadInvocations());
        // The page loads this time.
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_WebView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_load).getVisibility());
    }

    /**
     * A request marked as the main frame, so the error stands for the page itself failing. The
     * other values are fixed and the headers are null.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
