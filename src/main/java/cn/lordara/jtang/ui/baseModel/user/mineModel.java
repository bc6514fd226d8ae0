package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 用户信息
 */
public class mineModel extends BaseModel1 {
}
