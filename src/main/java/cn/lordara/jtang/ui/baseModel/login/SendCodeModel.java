package cn.lordara.jtang.ui.baseModel.login;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 填写邀请码的返回
 */
public class SendCodeModel extends BaseModel1 {
}
