/*
 * Lets the user bind a phone number: they type the number, request an SMS code, then enter a
 * four-character code, and the codelogin presenter performs the binding. Submission happens either
 * from the but button or automatically when the code widget holds exactly four characters. Views
 * are bound in onCreate through ButterKnife. The presenter is created in initView and reports back
 * through the LoginView callbacks, whose bodies here are empty.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.BaseImpl.login.LoginView;
import cn.lordara.jtang.ui.BasePresenter.login.codelogin;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.util.CustomVerificationCodeView;
import cn.lordara.jtang.utils.V;

import com.tuo.customview.VerificationCodeView;

public class Phone_Activity extends BaseActivity implements LoginView {
    @BindView(R.id.but)
    TextView but;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.Ed_phone)
    EditText EdPhone;
    @BindView(R.id.verification)
    CustomVerificationCodeView verification;
    @BindView(R.id.but_code)
    TextView butCode;
    private codelogin loginPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTxt.setText("手机号绑定");
        // The view must be set before any request so that the presenter's results reach this
        // activity.
        loginPresenter = new codelogin(context);
        loginPresenter.setLoginView(this);
        // This class only hides the code widget; it passes the widget to GetSMSCode, so any later
        // change to it happens there.
        verification.setVisibility(View.GONE);
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        // Both callbacks apply one rule: but is enabled only at exactly four characters, and
        // reaching four submits at once through login(). For example, typing the fourth digit
        // enables but and calls BindPhone.
        verification.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (verification.getInputContent().length() != 4) {
                    V.setViewEnable(but, false);
                } else {
                    V.setViewEnable(but, true);
                    login();
                }
            }

            @Override
            public void deleteContent() {
                // This is the same check as inputComplete, so a deletion that still leaves four
                // characters also submits.
                if (verification.getInputContent().length() != 4) {
                    V.setViewEnable(but, false);
                } else {
                    V.setViewEnable(but, true);
                    login();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and attaches the @OnClick
        // handler through Phone_Activity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCodeLogin(CodeLoginModel codeLoginModel) {

    }

    @Override
    public void onWxLogin() {

    }

    @Override
    public void onloginFail() {

    }

    @OnClick({R.id.but, R.id.but_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but:
                String phone = EdPhone.getText().toString().trim();
                // Only the trimmed length is checked, so any 11 characters pass; the isEmpty test
                // is already covered by the length test.
                if (phone.isEmpty() || phone.length() != 11) {
                    ToastManager.showToast(context, "请输入正确手机号");
                } else {
                    if (verification.getInputContent().trim().length() == 4) {
                        loginPresenter.BindPhone(context, phone, verification.getInputContent().trim());
                    } else {
                        ToastManager.showToast(context, "请输入正确的验证码");
                    }
                }
                break;
            case R.id.but_code:
                String smsPhone = EdPhone.getText().toString().trim();
                if (smsPhone.isEmpty() || smsPhone.length() != 11) {
                    ToastManager.showToast(context, "请输入正确手机号");
                } else {
                    // The presenter receives butCode and the code widget so it can update them
                    // itself.
                    loginPresenter.GetSMSCode(context, smsPhone, butCode, verification);
                }
                break;
        }
    }

    /**
     * This is the auto-submit path. Unlike onClick it does not trim the phone, so "13800000000 "
     * (12 characters) fails here while the button path accepts it.
     */
    private void login() {
        if (EdPhone.getText().toString().length() != 11 || verification.getInputContent().length() != 4) {
            ToastManager.showToast(context, "请输入正确手机号或验证码");
        } else {
            Log.e("newLoginPhone", EdPhone.getText().toString());
            loginPresenter.BindPhone(context, EdPhone.getText().toString(), verification.getInputContent().trim());
        }
    }
}
