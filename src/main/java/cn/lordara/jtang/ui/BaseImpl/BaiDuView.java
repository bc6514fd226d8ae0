package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.user.BiaDuIdModel;

public interface BaiDuView {
    void GetBaiDuId(BiaDuIdModel model);
}
