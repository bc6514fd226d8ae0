package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 公告
 */
public class announceModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AnnouncesBean> announces;

        public List<AnnouncesBean> getAnnounces() {
            return announces;
        }

        public static class AnnouncesBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
