package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 激励视频记录
 */
public class mineVideoModel extends BaseModel1 {
}
