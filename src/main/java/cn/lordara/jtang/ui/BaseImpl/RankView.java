package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.RankModel;

/**
 * 排行榜回调
 */
public interface RankView {

    void rank_item(RankModel rankModel);

    void rank_success(boolean success);
}
