package cn.lordara.jtang.ui.BasePresenter.ProfitList;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.ProfitView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.mineProfitListModel;

/**
 * 金币/现金收益明细
 */
public class ProfitPresenter extends BasePresenter {

    public ProfitView profitView;

    public ProfitPresenter(Context context) {
        super(context);
    }

    public void setProfitView(ProfitView profitView) {
        this.profitView = profitView;
    }

    @Override
    protected void detachView() {
        profitView = null;
    }

    /**
     * @param type "coin" 金币，"cash" 现金
     */
    public void getListCoin(Context context, String type) {
        NetHeadWorks.getInstance().getList(context, type, new MyObserver<mineProfitListModel>() {
            @Override
            public void onNext(mineProfitListModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        profitView.getCoin(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
