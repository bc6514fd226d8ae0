package cn.lordara.jtang.tool;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

/**
 * 运行累计收益（元），保存在本地
 */
public class WalletUtils {

    private static final WalletUtils instance = new WalletUtils();

    public static WalletUtils getInstance() {
        return instance;
    }

    public double getTotalIncome() {
        String total = SharedPrefsUtil.getValue(App.getApp(), "total_income");
        return total.isEmpty() ? 0 : Double.parseDouble(total);
    }

    public void addIncome(double money) {
        SharedPrefsUtil.putValue(App.getApp(), "total_income", String.valueOf(getTotalIncome() + money));
    }
}
