package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 领取任务、提交任务进度的返回
 */
public class ReceiveTaskModel extends BaseModel1 {
}
