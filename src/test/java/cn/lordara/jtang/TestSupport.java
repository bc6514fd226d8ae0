package cn.lordara.jtang;

import android.os.Looper;

import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test steps: the backend stand-in, waiting on the main looper, a real SMS-code login. */
public class TestSupport {

    /** The shared backend stand-in, with the app pointed at it and the click guards reset. */
    public static BackendServer backend() throws Exception {
        BackendServer server = BackendServer.shared();
        UrlConfig.setBaseUrl(server.url());
        // The fake clock restarts each test, but DoubleClickHelper keeps the last test's click time.
        Field last = DoubleClickHelper.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        // The field is static, hence the null target. Zero places the last click far enough back
        // that this test's first click is accepted.
        last.setLong(null, 0);
        // ButterKnife re-enables clicks from a posted runnable, which a test that ends right after a
        // click never runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Also a static field; true lets the first click of this test through.
        enabled.setBoolean(null, true);
        return server;
    }

    /**
     * Polls at most 250 times, with a 20 ms real sleep each time (about 5 s of wall clock). The
     * sleep gives network threads time to reply, and idle() runs whatever they posted to the main
     * looper. The condition is checked once more at the end, so a timeout fails the test.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Logs a phone in through the real SMS-code path and stores the reply as the login screen does. */
    public static String login(BackendServer server, String phone) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // A one-element array lets the anonymous observer hand its result back to this method.
        Object[] box = new Object[1];
        NetWorks.getInstance().getSMSCode(App.getApp(), UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                box[0] = smsCode;
            }
        });
        // The code is read from the server only after the send-code reply has arrived.
        until(() -> box[0] != null);
        map.put("code", server.smsCode(phone));
        // Cleared so the wait below ends on the login reply, not on the SmsCode still in the box.
        box[0] = null;
        NetWorks.getInstance().sMSCodeLgin(App.getApp(), UrlConfig.GetJson(map), new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel loginModel) {
                box[0] = loginModel;
            }
        });
        until(() -> box[0] != null);
        // Only the token goes to setUserId; the uuid is also returned to the caller.
        CodeLoginModel.DataBean data = ((CodeLoginModel) box[0]).getData();
        App.getApp().setUserId(data.getToken());
        App.getApp().setUuid(data.getUser().getUuid());
        App.getApp().setUser(data.getUser().getNickName());
        App.getApp().setAccount(data.getUser().getUserName());
        App.getApp().setWet_phone(data.getUser().phoneNumber);
        return data.getUser().getUuid();
    }
}
