package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 余额：现金（元）和金币
 */
public class mineMoneyModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double cash;
        private int coin;

        public double getCash() {
            return cash;
        }

        public int getCoin() {
            return coin;
        }
    }
}
