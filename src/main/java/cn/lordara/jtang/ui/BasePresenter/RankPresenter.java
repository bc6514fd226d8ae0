package cn.lordara.jtang.ui.BasePresenter;

import android.content.Context;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.BaseImpl.RankView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.RankModel;

public class RankPresenter extends BasePresenter {

    private RankView rankView;

    public RankPresenter(Context context) {
        super(context);
    }

    public void setRankView(RankView rankView) {
        this.rankView = rankView;
    }

    @Override
    protected void detachView() {
        rankView = null;
    }

    /**
     * 获取排行榜：先 rank_success 再 rank_item，列表为空时 rank_item 显示的提示不会被盖掉
     *
     * @param context
     */
    public void GetRank(Context context) {
        NetWorks.getInstance().GetRank(context, App.getApp().getUuid(), new MyObserver<RankModel>() {
            @Override
            public void onNext(RankModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        rankView.rank_success(true);
                        rankView.rank_item(model);
                    } else {
                        rankView.rank_success(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    rankView.rank_success(false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}
