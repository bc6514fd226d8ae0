package cn.lordara.jtang.ui.BasePresenter.login;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.BaseImpl.login.LoginView;
import cn.lordara.jtang.ui.Net.BaseModel1;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SendCodeModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.CustomVerificationCodeView;
import cn.lordara.jtang.ui.widget.CountDownButton;
import cn.lordara.jtang.utils.SpUtils;

import java.util.HashMap;

/**
 * 登录：验证码、密码登录，绑定手机号，邀请码，设备号
 */
public class codelogin extends BasePresenter {

    private LoginView loginView;

    public codelogin(Context context) {
        super(context);
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected void detachView() {
        loginView = null;
    }

    /**
     * 获取验证码：发送成功后按钮倒计时60秒，显示验证码输入框
     */
    public void GetSMSCode(final Context context, String phone, final TextView codeButton, final CustomVerificationCodeView codeView) {
        HashMap map = new HashMap();
        map.put("phone", phone);
        NetWorks.getInstance().getSMSCode(context, UrlConfig.GetJson(map), new MyObserver<SmsCode>() {
            @Override
            public void onNext(SmsCode model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    new CountDownButton(60 * 1000, 1000, context, codeButton, 1).start();
                    codeView.setVisibility(View.VISIBLE);
                }
                ToastManager.showToast(context, model.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, e);
            }
        });
    }

    /**
     * 验证码登录
     */
    public void CodeLgin(Context context, String phone, String code) {
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("code", code);
        NetWorks.getInstance().sMSCodeLgin(context, UrlConfig.GetJson(map), loginObserver(context));
    }

    /**
     * 账号密码登录
     */
    public void LoginPwd(Context context, String account, String pass) {
        HashMap map = new HashMap();
        map.put("account", account);
        map.put("password", pass);
        NetWorks.getInstance().LoginPwd(context, UrlConfig.GetJson(map), loginObserver(context));
    }

    private MyObserver<CodeLoginModel> loginObserver(final Context context) {
        return new MyObserver<CodeLoginModel>() {
            @Override
            public void onNext(CodeLoginModel model) {
                super.onNext(model);
                loginView.onCodeLogin(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, e);
                loginView.onloginFail();
            }
        };
    }

    /**
     * 首次登录填写邀请码，被拒时提示原因，服务器回复后不再发送
     */
    public void SendCode(final Context context, String code) {
        HashMap map = new HashMap();
        map.put("code", code);
        NetHeadWorks.getInstance().SetCode(context, UrlConfig.GetJson(map), new MyObserver<SendCodeModel>() {
            @Override
            public void onNext(SendCodeModel model) {
                super.onNext(model);
                if (model.getCode() != 0) {
                    ToastManager.showToast(context, model.getMsg());
                }
                SpUtils.put(context, "first_login", false);
            }
        });
    }

    /**
     * 上传设备号，服务器回复后不再发送
     */
    public void SendID(final Context context) {
        HashMap map = new HashMap();
        map.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("channel", AppUtils.getUMENGCHANNEL(context));
        NetHeadWorks.getInstance().UpID(context, UrlConfig.GetJson(map), new MyObserver<BaseModel1>() {
            @Override
            public void onNext(BaseModel1 model) {
                super.onNext(model);
                SpUtils.put(context, "android_login", false);
            }
        });
    }

    /**
     * 绑定手机号：成功后记下手机号，关闭绑定界面
     */
    public void BindPhone(final Context context, final String phone, String code) {
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("code", code);
        NetHeadWorks.getInstance().BindPhone(context, UrlConfig.GetJson(map), new MyObserver<BaseModel1>() {
            @Override
            public void onNext(BaseModel1 model) {
                super.onNext(model);
                ToastManager.showToast(context, model.getMsg());
                if (model.getCode() == 0) {
                    App.getApp().setWet_phone(phone);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, e);
            }
        });
    }
}
