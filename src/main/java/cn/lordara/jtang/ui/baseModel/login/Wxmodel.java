package cn.lordara.jtang.ui.baseModel.login;

/**
 * 微信登录的返回：和验证码登录一样，token 和用户信息
 */
public class Wxmodel extends CodeLoginModel {
}
