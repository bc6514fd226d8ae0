package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 关注公众号奖励的结果
 */
public class BaiDuModel extends BaseModel1 {

    private boolean isValid;

    public boolean isIsValid() {
        return isValid;
    }
}
