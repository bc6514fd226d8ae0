package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 脚本列表的返回
 */
public class ScriptsItemModel extends BaseModel1 {
}
