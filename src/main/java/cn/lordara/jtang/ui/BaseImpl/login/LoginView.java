package cn.lordara.jtang.ui.BaseImpl.login;

import cn.lordara.jtang.ui.baseModel.login.CodeLoginModel;

/**
 * 登录结果回调（验证码登录、密码登录、微信登录）
 */
public interface LoginView {
    void onWxLogin();

    void onCodeLogin(CodeLoginModel codeLoginModel);

    void onloginFail();
}
