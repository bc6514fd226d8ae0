package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 最新版本信息
 */
public class versionModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;
        private boolean forceUpdate;
        private String url;
        private String version;
        private String info;

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public String getInfo() {
            return info;
        }
    }
}
