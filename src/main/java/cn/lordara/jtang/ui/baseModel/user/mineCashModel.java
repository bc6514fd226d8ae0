package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 提现申请的返回
 */
public class mineCashModel extends BaseModel1 {
}
