package cn.lordara.jtang.ui.baseModel.login;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 微信登录的返回
 */
public class Wxmodel extends BaseModel1 {
}
