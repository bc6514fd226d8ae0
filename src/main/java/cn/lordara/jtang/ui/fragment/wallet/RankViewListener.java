/*
 * Single-method callback interface that hands a RankModel to its implementer.
 */
package cn.lordara.jtang.ui.fragment.wallet;

import cn.lordara.jtang.ui.baseModel.RankModel;

public interface RankViewListener {

    void RankBack(RankModel model);

}
