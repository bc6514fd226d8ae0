package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.user.CashItemModel;

public interface CashItemView {
    void GetCashItem(CashItemModel model);
}
