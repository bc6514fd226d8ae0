package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 在线配置的返回
 */
public class KaiSetModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 活动入口（教程、常见问题、分享等）：0 显示，其它隐藏
         */
        private int getActivity;

        public int getGetActivity() {
            return getActivity;
        }
    }
}
