package cn.lordara.jtang.ui.Net;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import io.reactivex.Observer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * NetWorks / NetHeadWorks against the backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorksBackendTest {

    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        UrlConfig.setBaseUrl(server.url());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        context = App.getApp();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    interface Call<T> {
        void run(Observer<T> observer);
    }

    /** Runs one call and waits for its reply. */
    private <T> T await(Call<T> call) throws Exception {
        Object[] box = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        call.run(new MyObserver<T>() {
            @Override
            public void onNext(T t) {
                box[0] = t;
                done.countDown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
        return (T) box[0];
    }

    private CodeLoginModel codeLogin(String phone, String code) throws Exception {
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("code", code);
        return await(o -> NetWorks.getInstance().sMSCodeLgin(context, UrlConfig.GetJson(map), o));
    }

    private String sendCode(String phone) throws Exception {
        HashMap map = new HashMap();
        map.put("phone", phone);
        SmsCode sent = await(o -> NetWorks.getInstance().getSMSCode(context, UrlConfig.GetJson(map), o));
        assertEquals(0, sent.getCode());
        return server.smsCode(phone);
    }

    @Test
    public void codeLoginGivesTokenThatHeaderCallsCarry() throws Exception {
        assertEquals(401, this.<mineModel>await(o -> NetHeadWorks.getInstance().GetMine(context, o)).getCode());

        String phone = "13900000001";
        CodeLoginModel login = codeLogin(phone, sendCode(phone));
        assertEquals(0, login.getCode());
        assertEquals(phone, login.getData().getUser().phoneNumber);
        App.getApp().setUserId(login.getData().getToken());

        assertEquals(0, this.<mineModel>await(o -> NetHeadWorks.getInstance().GetMine(context, o)).getCode());
    }

    @Test
    public void wrongCodeFails() throws Exception {
        String phone = "13900000002";
        String code = sendCode(phone);
        CodeLoginModel login = codeLogin(phone, code.equals("0000") ? "0001" : "0000");
        assertNotEquals(0, login.getCode());
    }

    @Test
    public void withdrawalAboveBalanceIsRefused() throws Exception {
        String phone = "13900000003";
        App.getApp().setUserId(codeLogin(phone, sendCode(phone)).getData().getToken());
        HashMap run = new HashMap();
        run.put("sheepID", 1);
        run.put("wealth", 2.5);
        run.put("operate", 1);
        run.put("duration", 60);
        assertEquals(0, this.<BaseModel1>await(o -> NetHeadWorks.getInstance().Update(context, UrlConfig.GetJson(run), o)).getCode());

        HashMap cash = new HashMap();
        cash.put("account", "13900000003");
        cash.put("cash", 3.0);
        cash.put("name", "张三");
        mineCashModel refused = await(o -> NetHeadWorks.getInstance().putCash(context, UrlConfig.GetJson(cash), o));
        assertEquals(-1, refused.getCode());
        assertFalse(refused.getMsg().isEmpty());

        mineMoneyModel money = await(o -> NetHeadWorks.getInstance().GetMoney(context, o));
        assertEquals(2.5, money.getData().getCash(), 0.001);
    }
}
