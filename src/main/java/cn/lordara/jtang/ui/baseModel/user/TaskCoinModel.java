package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 领取任务金币的返回
 */
public class TaskCoinModel extends BaseModel1 {
}
