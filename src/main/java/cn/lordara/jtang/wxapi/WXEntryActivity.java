package cn.lordara.jtang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.BaseImpl.login.LoginView;
import cn.lordara.jtang.ui.BasePresenter.login.codelogin;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.Wxmodel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.TimeUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信授权回调：微信把授权结果交给本界面，用授权码登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    private IWXAPI api;
    private codelogin loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new codelogin(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent passes the WeChat result to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest result when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 授权成功：用授权码登录；取消或拒绝：关闭
     */
    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response goes on to login. Any other type or error code closes
        // the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            HashMap map = new HashMap();
            map.put("code", ((SendAuth.Resp) resp).code);
            NetWorks.getInstance().wXCodeLgin(this, UrlConfig.GetJson(map), new MyObserver<Wxmodel>() {
                @Override
                public void onNext(Wxmodel model) {
                    super.onNext(model);
                    onCodeLogin(model);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastManager.showToast(WXEntryActivity.this, e);
                    // A network error also closes this screen after the toast.
                    onloginFail();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 和验证码登录一样保存用户信息
     */
    @Override
    public void onCodeLogin(CodeLoginModel codeLoginModel) {
        // Code 0 means success. Any other code shows the server message and closes.
        if (codeLoginModel.getCode() == 0) {
            App app = App.getApp();
            CodeLoginModel.DataBean.UserBean user = codeLoginModel.getData().getUser();
            // The login token is what gets stored as the user id.
            app.setUserId(codeLoginModel.getData().getToken());
            app.setUuid(user.getUuid());
            app.setAccount(user.getUserName());
            app.setUser(user.getNickName());
            app.setWet_phone(user.phoneNumber);
            // 1 maps to 男, and any other value maps to 女.
            app.setGender(user.getGender() == 1 ? "男" : "女");
            app.setHeadiamg(user.getHeaderImg());
            app.setSignature(user.getSignature());
            // The birthday is optional. When present, it is converted from UTC to a local
            // yyyy-MM-dd date.
            if (user.getBirthday() != null) {
                app.setBirthday(TimeUtils.utc2Local(user.getBirthday()));
            }
            ToastManager.showToast(this, "登录成功");
            onWxLogin();
        } else {
            ToastManager.showToast(this, codeLoginModel.getMsg());
            onloginFail();
        }
    }

    @Override
    public void onWxLogin() {
        // Finishing after the switch removes this screen, so Back does not return to it.
        loginPresenter.SendID(this);
        UIManager.switcher(this, HomeActivity.class);
        finish();
    }

    @Override
    public void onloginFail() {
        finish();
    }
}
