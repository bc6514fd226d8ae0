package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.announceModel;

public interface AnnounceView {
    void GetDate(announceModel model);
}
