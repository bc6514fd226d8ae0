package cn.lordara.jtang.ui.BasePresenter.user;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.CashItemView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.CashItemModel;
import cn.lordara.jtang.ui.manager.ToastManager;

/**
 * Loads the cash-out items for CashItemView.
 */
public class CashItemPresenter extends BasePresenter {

    public void setCashItemView(CashItemView cashItemView) {
        this.cashItemView = cashItemView;
    }

    public CashItemView cashItemView;


    public CashItemPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        cashItemView = null;
    }

    public void GetCash(Context context) {
        NetHeadWorks.getInstance().GetCashItem(context, new MyObserver<CashItemModel>() {

            @Override
            public void onNext(CashItemModel model) {
                super.onNext(model);
                try {
                    // Code 0 goes to the view, and any other code shows the server message.
                    // Handling errors and network errors share one retry toast.
                    if (model.getCode() == 0) {
                        cashItemView.GetCashItem(model);
                    } else
                        ToastManager.showToast(context, model.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastManager.showToast(context, "查询失败！请重新点击");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, "查询失败！请重新点击");
            }
        });
    }
}
