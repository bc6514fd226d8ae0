package cn.lordara.jtang.ui.adapter;

import android.content.Context;

import java.util.List;

import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;

/**
 * 现金收益：来源、时间、金额（元）
 */
public class MoneyAdapter extends GoldAdapter {

    public MoneyAdapter(Context context, List<mineProfitListModel.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String amount(mineProfitListModel.DataBean.ListBean item) {
        // The amount is printed as is, with no cast, so any fractional part is kept.
        return "+" + item.getAmount() + "元";
    }
}
