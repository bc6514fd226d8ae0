package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;

public interface ProfitView {
    void getCoin(mineProfitListModel model);
}
