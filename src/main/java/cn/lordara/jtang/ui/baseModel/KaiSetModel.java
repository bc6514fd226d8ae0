package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 在线配置的返回
 */
public class KaiSetModel extends BaseModel1 {
}
