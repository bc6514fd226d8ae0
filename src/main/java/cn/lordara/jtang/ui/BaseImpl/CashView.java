package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;

public interface CashView {
    void putCash(mineCashModel model);

    void getMoney(mineMoneyModel model);

    void getVideo(mineVideoModel model);
}
