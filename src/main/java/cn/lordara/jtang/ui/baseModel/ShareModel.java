package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 微信分享链接
 */
public class ShareModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
