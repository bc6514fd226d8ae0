package cn.lordara.jtang.ui.baseModel.login;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 短信验证码、修改资料、反馈上传的返回
 */
public class SmsCode extends BaseModel1 {
}
