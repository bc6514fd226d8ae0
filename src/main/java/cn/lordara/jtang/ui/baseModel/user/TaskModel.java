package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 任务列表：list 为可领取的任务，doing_list 为已领取的任务
 */
public class TaskModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private List<DoingListBean> doing_list;

        public List<ListBean> getList() {
            return list;
        }

        public List<DoingListBean> getDoing_list() {
            return doing_list;
        }

        public static class ListBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class DoingListBean {
            private int task_rid;
            private int task_id;
            private String title;
            private int coin;
            /**
             * 0 进行中，1 已完成待领取，2 已领取
             */
            private int status;
            /**
             * 本地是否选中执行
             */
            public boolean task_b;

            public int getTask_rid() {
                return task_rid;
            }

            public int getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }

            public int getCoin() {
                return coin;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
