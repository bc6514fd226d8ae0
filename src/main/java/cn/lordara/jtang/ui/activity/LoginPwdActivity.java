/*
 * Password login screen. onClick checks that the terms box is ticked and that both trimmed fields
 * are non-empty, then hands phone and password to the codelogin presenter's LoginPwd. The
 * presenter replies through the LoginView callbacks, and only onCodeLogin does work here: on
 * success it copies the user's data into the App object and opens HomeActivity. The terms box
 * state is mirrored to the shared-preferences key "isCheck", which Wet_Login_Activity also reads
 * and writes, so ticking it on one screen pre-ticks it on the other.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.login.LoginView;
import cn.lordara.jtang.ui.BasePresenter.login.codelogin;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;
import cn.lordara.jtang.ui.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号登录
 */
public class LoginPwdActivity extends BaseActivity implements LoginView {

    /**
     * Fields are filled by LoginPwdActivity_ViewBinding before initView runs. loginPresenter is the
     * codelogin presenter whose replies arrive in onCodeLogin.
     */
    TextView titleTxt;
    EditText loginPhone;
    EditText loginPass;
    CheckBox cbRule;
    private codelogin loginPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTxt.setText("密码登录");
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        loginPresenter = new codelogin(context);
        loginPresenter.setLoginView(this);
        // For the two listed channels the box starts unticked and the user must tick it. Every
        // other channel starts ticked.
        if (AppUtils.getUMENGCHANNEL(context.getApplication()).equals("huawei") ||
                AppUtils.getUMENGCHANNEL(context.getApplication()).equals("tencent")) {
            //华为和应用宝不默认选中协议，需要点击
        } else {
            cbRule.setChecked(true);
        }
        // The listener is attached after the default tick, so that tick is not written to
        // "isCheck". The restore below can fire it, but only when the box was still unticked.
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

        // A stored "1" ticks the box even on the two channels that start unticked. A stored "0"
        // leaves the channel default as it is, so this step never unticks the box.
        if (SharedPrefsUtil.getValue(context, "isCheck").equals("1")) {
            cbRule.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds LoginPwdActivity_ViewBinding, which fills the view fields and
        // routes the three clickable views to onClick.
        ButterKnife.bind(this);
    }


    /**
     * Receives clicks from the login button and the two agreement links. Every other id falls
     * through to default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_ys:
                Map<String, String> privacyParams = new HashMap<>();
                // Both agreement links open HtmlWebActivity, passing a title and a page address in
                // a map through UIManager.switcher.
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
            case R.id.but_login:
                // Checks run in order: terms, then phone, then password, so only the first failure
                // is toasted. For example, an unticked box with both fields empty shows only the
                // agreement toast.
                if (cbRule.isChecked()) {
                    String phone = loginPhone.getText().toString().trim();
                    String pass = loginPass.getText().toString().trim();
                    // Input made only of spaces trims to "" and is refused like an empty field.
                    if (phone != null && phone.length() > 0) {
                        if (pass != null && pass.length() > 0) {
                            loginPresenter.LoginPwd(context, phone, pass);
                        } else {
                            ToastManager.showToast(context, "密码不能为空");
                        }
                    } else {
                        ToastManager.showToast(context, "账户不能为空");
                    }
                } else {
                    ToastManager.showToast(context, "请同意服务政策及隐私政策");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Failure and WeChat callbacks do nothing on this screen. A refused login is handled inside
     * onCodeLogin instead.
     */
    @Override
    public void onloginFail() {

    }

    /**
     * A refused login shows the server's message; otherwise the user is stored as the code login
     * stores it and HomeActivity opens.
     */
    @Override
    public void onCodeLogin(CodeLoginModel codeLoginModel) {
        // Any non-zero code is a refusal. Its msg is toasted and nothing is stored in App.
        if (codeLoginModel.getCode() != 0) {
            ToastManager.showToast(context, codeLoginModel.getMsg());
            return;
        }
        // The token is what setUserId receives.
        App.getApp().setUserId(codeLoginModel.getData().getToken());
        App.getApp().setUuid(codeLoginModel.getData().getUser().getUuid());
        App.getApp().setWet_phone(codeLoginModel.getData().getUser().phoneNumber);
        App.getApp().setAccount(codeLoginModel.getData().getUser().getUserName());
        App.getApp().setUser(codeLoginModel.getData().getUser().getNickName());
        // Gender 1 becomes 男, and 2 or any other value becomes 女.
        if (codeLoginModel.getData().getUser().getGender() == 1) {
            App.getApp().setGender("男");
        } else if (codeLoginModel.getData().getUser().getGender() == 2) {
            App.getApp().setGender("女");
        } else {
            App.getApp().setGender("女");
        }
        App.getApp().setHeadiamg(codeLoginModel.getData().getUser().getHeaderImg());
        App.getApp().setSignature(codeLoginModel.getData().getUser().getSignature());
        // Birthday is converted with TimeUtils.utc2Local only when present. Otherwise the value
        // already held in App is left unchanged.
        if (codeLoginModel.getData().getUser().getBirthday() != null) {
            App.getApp().setBirthday(TimeUtils.utc2Local(codeLoginModel.getData().getUser().getBirthday()));
        }
        ToastManager.showToast(context, "登录成功");
        // The keyboard is hidden from the focused view's window before HomeActivity starts.
        InputMethodManager inputMgr = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        UIManager.switcher(context, HomeActivity.class);
    }

    @Override
    public void onWxLogin() {

    }
}
