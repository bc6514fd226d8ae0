package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 提现记录
 */
public class CashItemModel extends BaseModel1 {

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
            private String account;
            private double cash;
            /**
             * 0 处理中，1 已到账
             */
            private int status;
            private String createdAt;

            public String getAccount() {
                return account;
            }

            public double getCash() {
                return cash;
            }

            public int getStatus() {
                return status;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
