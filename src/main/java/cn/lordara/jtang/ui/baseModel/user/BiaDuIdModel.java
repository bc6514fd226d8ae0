package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 关注公众号奖励的订单号，领奖时原样带回
 */
public class BiaDuIdModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String trans_id;

        public String getTrans_id() {
            return trans_id;
        }
    }
}
