package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 用户信息
 */
public class mineModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String nickName;
        /**
         * 1 男，2 女
         */
        private int gender;
        private String signature;

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getGender() {
            return gender;
        }

        public String getSignature() {
            return signature;
        }
    }
}
