/*
 * SMS-code registration and login screen, which also starts WeChat authorisation and links to
 * password login. The user enters an 11-digit phone number and requests a code with the
 * presenter's GetSMSCode. Completing the fourth code digit calls login() automatically, which
 * sends CodeLgin, and the presenter answers through onCodeLogin or onloginFail. On success the
 * user is stored in the app object, and on a first login a six-character clipboard text is passed
 * to SendCode. Then SendID runs and HomeActivity opens. The phone number ("phone") and the terms
 * state ("isCheck") persist in shared preferences, and "isCheck" is shared with LoginPwdActivity.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.BaseImpl.login.LoginView;
import cn.lordara.jtang.ui.BasePresenter.login.codelogin;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.manager.TitleManager;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.CustomVerificationCodeView;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.util.TimeUtils;
import cn.lordara.jtang.utils.SpUtils;
import cn.lordara.jtang.utils.V;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuo.customview.VerificationCodeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Wet_Login_Activity extends BaseActivity implements LoginView {
    EditText newLoginPhone;
    EditText newLoginPass;
    TextView but;
    TextView titleTxt;
    LinearLayout llLogin;
    CustomVerificationCodeView verificationView;
    TextView butCode;
    CheckBox cbRule;
    /**
     * This is the last number a code was requested for, set in the but_code branch.
     */
    private String phone;
    /**
     * Read once in initView from SpUtils "first_login", defaulting to true. It decides whether
     * onCodeLogin calls SendCode.
     */
    private boolean firstLogin;
    private SmsCode code;
    private CharSequence temp;

    private codelogin loginPresenter;
    private IWXAPI api;//第三方软件开发者注册

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        firstLogin = (boolean) SpUtils.get(context, "first_login", true);
        titleTxt.setText("注册/登录");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        // The help action logs an analytics event before it opens HelpActivity.
        titleManager.setRightLayout("帮助", 0, new TitleManager.RightLayoutListener() {
            @Override
            public void rightOnListener() {
                MobclickAgent.onEvent(context, "Um_Event_LoginInfo");
                UIManager.switcher(context, HelpActivity.class);
            }
        });

        // As in LoginPwdActivity, the two listed channels start with the terms box unticked and
        // every other channel starts ticked.
        if (AppUtils.getUMENGCHANNEL(context.getApplication()).equals("huawei") ||
                AppUtils.getUMENGCHANNEL(context.getApplication()).equals("tencent")) {
            //华为和应用宝不默认选中协议，需要点击
        }else {
            cbRule.setChecked(true);
        }
        // api must be created and registered here before the wx_login click uses it.
        regToWx();
        loginPresenter = new codelogin(context);
        loginPresenter.setLoginView(this);
        but.setText("登录...");
        String savedPhone = SharedPrefsUtil.getValue(context, "phone");//读取信息
        // A saved number is restored only when it has exactly 11 characters, and only then is the
        // code entry made visible.
        if (savedPhone.length() == 11) {
            verificationView.setVisibility(View.VISIBLE);
            newLoginPhone.setText(savedPhone);
        }
        newLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The number is saved only when the field holds exactly 11 characters, so a partly
                // typed or over-long number never overwrites the stored one.
                if (editable.toString().length() == 11) {
                    SharedPrefsUtil.putValue(context, "phone", editable.toString());
                }
            }
        });
        // The four-digit test is made once at start and again on every code input change below.
        if (verificationView.getInputContent().length() == 4) {
        } else {
            V.setViewEnable(but, false);
        }
        //设置自动提交,
        verificationView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            /**
             * 验证码输入完毕调用
             */
            @Override
            public void inputComplete() {
                // Exactly four digits both passes the test and starts login(), so completing the
                // code submits it without pressing but.
                if (verificationView.getInputContent().length() == 4) {
                    V.setViewEnable(but, true);
                    login();
                } else {
                    V.setViewEnable(but, false);
                }
            }

            /**
             * 删除验证码的时候调用
             */
            @Override
            public void deleteContent() {
                // Deleting runs the same test again. At four digits it submits again, and with
                // fewer digits the else branch runs.
                if (verificationView.getInputContent().length() == 4) {
                    V.setViewEnable(but, true);
                    login();
                } else {
                    V.setViewEnable(but, false);
                }
            }
        });

        // Only clipboard text of exactly six characters is kept in content and saved under
        // "content". Any other text leaves content null.
        if (AppUtils.getClipboardContent(context) == null) {

        } else {
            if (AppUtils.getClipboardContent(context).length() == 6) {

                content = AppUtils.getClipboardContent(context);
                SharedPrefsUtil.putValue(context, "content", content);

            }
        }
        // This is the same "isCheck" mirroring and restore as in LoginPwdActivity. A stored "1"
        // ticks the box on any channel, and a stored "0" never unticks it.
        cbRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPrefsUtil.putValue(context, "isCheck", "1");
                } else {
                    SharedPrefsUtil.putValue(context, "isCheck", "0");
                }
            }
        });

        if (SharedPrefsUtil.getValue(context, "isCheck").equals("1")) {
            cbRule.setChecked(true);
        }
    }

    /**
     * This holds the six-character clipboard text from initView, or null. onCodeLogin sends it
     * only on a first login.
     */
    private String content;

    /**
     * Shared by the but click and both code-input callbacks. A 10-digit phone with a full code
     * gets the toast and no request. An 11-digit phone with 4 digits calls CodeLgin.
     */
    private void login() {
        if (newLoginPhone.getText().toString().length() != 11 || verificationView.getInputContent().length() != 4) {
            ToastManager.showToast(context, "请输入正确手机号或验证码");
        } else {
            Log.e("newLoginPhone", newLoginPhone.getText().toString());
            // The phone is sent as typed, while the code is trimmed.
            loginPresenter.CodeLgin(context, newLoginPhone.getText().toString(), verificationView.getInputContent().trim());
        }
    }

    // 微信授权登录
    private void regToWx() {
        // createWXAPI and registerApp use the same app id, and sendReq later sends requests
        // through this api object.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false); // 第三方app和微信通信的openapi接口 appid
        api.registerApp("YOUR_WX_APP_ID"); // 将应用的appId注册到微信
    }


    /**
     * Single click handler for the six views wired in Wet_Login_Activity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_pass:
                UIManager.switcher(context, LoginPwdActivity.class);
                break;
            case R.id.wx_login:
                // When DoubleClickHelper.isOnDoubleClick() returns true, the click is ignored
                // before any other check.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                if (cbRule.isChecked()) {
                    // send oauth request
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(context, "您的手机未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        MobclickAgent.onEvent(context, "Um_Event_WechatLogin");
                        // The request carries the snsapi_userinfo scope and a fixed state string.
                        // This method only sends it and does not wait for a reply.
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "android_client_master";
                        api.sendReq(req);
                    }
                } else {
                    ToastManager.showToast(context, "请同意服务政策及隐私政策");
                }
                break;
            case R.id.but_code:
                if (cbRule.isChecked()) {
                    // The number is stored in phone and saved to "phone" before GetSMSCode runs.
                    // GetSMSCode also receives butCode and verificationView.
                    phone = newLoginPhone.getText().toString();
                    if (phone.length() == 11) {
                        MobclickAgent.onEvent(context, "Um_Event_SMSCode");
                        SharedPrefsUtil.putValue(context, "phone", phone);
                        loginPresenter.GetSMSCode(context, phone, butCode, verificationView);
                    } else {
                        ToastManager.showToast(context, "请输入正确手机号");
                    }
                } else {
                    ToastManager.showToast(context, "请同意服务政策及隐私政策");
                }
                break;
            case R.id.text_ys:
                Map<String, String> privacyParams = new HashMap<>();
                privacyParams.put("title", getString(R.string.app_name) + "用户隐私协议");
                privacyParams.put("htmlUrl", "http://www.app-site.example/privacy.html");
                UIManager.switcher(context, privacyParams, HtmlWebActivity.class);
                break;
            case R.id.text_zc:
                Map<String, String> protocolParams = new HashMap<>();
                protocolParams.put("title", getString(R.string.app_name) + "用户使用协议");
                protocolParams.put("htmlUrl", "http://www.app-site.example/protocol.html");
                UIManager.switcher(context, protocolParams, HtmlWebActivity.class);
                break;
            case R.id.but:
                login();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onWxLogin() {

    }

    /**
     * 验证码登录
     *
     * @param codeLoginModel
     */

    @Override
    public void onCodeLogin(CodeLoginModel codeLoginModel) {
        //注册
        if (codeLoginModel.getCode() == 0) {
            // The register-success event is logged on every successful code login, whether or not
            // the user is new.
            MobclickAgent.onEvent(context, "Um_Event_RegisterSuc");
            // The token is stored through setUserId, the same way LoginPwdActivity does it.
            app.setUserId(codeLoginModel.getData().getToken());
            app.setUuid(codeLoginModel.getData().getUser().getUuid());
            app.setAccount(codeLoginModel.getData().getUser().getUserName());
            app.setUser(codeLoginModel.getData().getUser().getNickName());
            app.setWet_phone(codeLoginModel.getData().getUser().phoneNumber);
            // Gender 1 becomes 男, and 2 or any other value becomes 女.
            if (codeLoginModel.getData().getUser().getGender() == 1) {
                app.setGender("男");
            } else if (codeLoginModel.getData().getUser().getGender() == 2) {
                app.setGender("女");
            } else {
                app.setGender("女");
            }
            app.setHeadiamg(codeLoginModel.getData().getUser().getHeaderImg());
            app.setSignature(codeLoginModel.getData().getUser().getSignature());
            if (codeLoginModel.getData().getUser().getBirthday() != null) {
                app.setBirthday(TimeUtils.utc2Local(codeLoginModel.getData().getUser().getBirthday()));
            }
            // Sent once the token is stored (the invite call carries it); the presenter then
            // clears "first_login".
            if (firstLogin) {
                // content was already limited to six characters in initView. When it is null,
                // nothing is sent.
                if (content != null && content.length() == 6) {
                    loginPresenter.SendCode(context, content);
                }
            }
            Log.e("createdAt", codeLoginModel.getData().getUser().getCreatedAt());
            ToastManager.showToast(context, "登录成功");
            // The keyboard is hidden from the focused view's window before the delayed switch.
            InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            // SendID and the switch to HomeActivity are scheduled through app.runOnMainUi with 500
            // as its delay argument, so they run only after the token set above is stored.
            app.runOnMainUi(new App.MyRunnable() {
                @Override
                public void run() {
                    super.run();
                    loginPresenter.SendID(context);
                    UIManager.switcher(context, HomeActivity.class);
                }
            }, 500);

        } else {
            // Any non-zero code shows a fixed message. Unlike LoginPwdActivity, the server's msg
            // is not shown.
            ToastManager.showToast(context, "登录失败，请重新获取验证码");
        }
    }

    @Override
    public void onloginFail() {
        // onloginFail only relabels but. The phone field and the code entry keep their contents.
        but.setText("重新登录");
    }
}
