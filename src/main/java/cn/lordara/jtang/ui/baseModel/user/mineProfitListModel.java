package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 金币或现金收益明细
 */
public class mineProfitListModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private double amount;
            private String createdAt;

            public String getTitle() {
                return title;
            }

            public double getAmount() {
                return amount;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
