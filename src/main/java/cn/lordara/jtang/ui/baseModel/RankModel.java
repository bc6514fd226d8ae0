package cn.lordara.jtang.ui.baseModel;

import cn.lordara.jtang.ui.Net.BaseModel1;

import java.util.List;

/**
 * 排行榜：今日、昨日、本周、上周
 */
public class RankModel extends BaseModel1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TodayBean today;
        private YesterdayBean yesterday;
        private ThisWeekBean this_week;
        private LastWeekBean last_week;
        public boolean activity_enable;
        private RankRewardBean rank_reward;

        public TodayBean getToday() {
            return today;
        }

        public YesterdayBean getYesterday() {
            return yesterday;
        }

        public ThisWeekBean getThis_week() {
            return this_week;
        }

        public LastWeekBean getLast_week() {
            return last_week;
        }

        public RankRewardBean getRank_reward() {
            return rank_reward;
        }

        /**
         * 一期榜单：上榜用户和我的名次
         */
        public static class BoardBean {
            private List<UsersBean> users;
            private MyRankingBean my_ranking;

            public List<UsersBean> getUsers() {
                return users;
            }

            public MyRankingBean getMy_ranking() {
                return my_ranking;
            }

            public static class UsersBean {
                private String headerImg;
                private String nickName;
                private double wealth;

                public String getHeaderImg() {
                    return headerImg;
                }

                public String getNickName() {
                    return nickName;
                }

                public double getWealth() {
                    return wealth;
                }
            }

            public static class MyRankingBean {
                /**
                 * 从 0 开始，-1 未上榜
                 */
                private int index;
                private double wealth;
                private double total_wealth;
                private String nickName;

                public int getIndex() {
                    return index;
                }

                public double getWealth() {
                    return wealth;
                }

                public double getTotal_wealth() {
                    return total_wealth;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }

        public static class TodayBean extends BoardBean {
        }

        public static class YesterdayBean extends BoardBean {
        }

        public static class ThisWeekBean extends BoardBean {
        }

        public static class LastWeekBean extends BoardBean {
        }

        public static class RankRewardBean {
            private List<String> rewards;

            public List<String> getRewards() {
                return rewards;
            }
        }
    }
}
