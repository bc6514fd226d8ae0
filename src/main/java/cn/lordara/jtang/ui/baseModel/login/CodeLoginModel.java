package cn.lordara.jtang.ui.baseModel.login;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 验证码登录、密码登录的返回：token 和用户信息
 */
public class CodeLoginModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String uuid;
            private String userName;
            private String nickName;
            public String phoneNumber;
            /**
             * 1 男，2 女
             */
            private int gender;
            private String headerImg;
            private String signature;
            private String birthday;
            private String createdAt;

            public String getUuid() {
                return uuid;
            }

            public String getUserName() {
                return userName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getGender() {
                return gender;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public String getSignature() {
                return signature;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
