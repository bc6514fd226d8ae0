package cn.lordara.jtang.ui.BasePresenter.user;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.CashView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.mineCashModel;
import cn.lordara.jtang.ui.baseModel.user.mineMoneyModel;
import cn.lordara.jtang.ui.baseModel.user.mineVideoModel;
import cn.lordara.jtang.ui.manager.ToastManager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 提现
 */

public class CashPresenter extends BasePresenter {

    public void setCashView(CashView cashView) {
        this.cashView = cashView;
    }

    public CashView cashView;

    public CashPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        cashView = null;
    }

    /**
     * 申请提现
     *
     * @param context
     */
    public void PutCash(Context context, String account, String name, double cash) {
        HashMap map = new HashMap();
        map.put("account", account);
        map.put("cash", cash);
        map.put("name", name);
        RequestBody requestBody = UrlConfig.GetJson(map);
        NetHeadWorks.getInstance().putCash(context, requestBody, new MyObserver<mineCashModel>() {
            @Override
            public void onNext(mineCashModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        cashView.putCash(model);
                    } else {
                        if (model.getCode() == -1)
                            ToastManager.showToast(context, model.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception path and onError both record the Um_cash_off analytics event
                    // before the retry toast, so each failed cash-out is counted once.
                    MobclickAgent.onEvent(context, "Um_cash_off");
                    ToastManager.showToast(context, "系统繁忙，请重新申请");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MobclickAgent.onEvent(context, "Um_cash_off");
                ToastManager.showToast(context, "系统繁忙，请重新申请");
            }
        });
    }

    /**
     * 余额查询
     *
     * @param context
     */
    public void getMoney(Context context) {
        // Balance query. Only code 0 reaches the view; every other code and network errors are
        // dropped without feedback.
        NetHeadWorks.getInstance().GetMoney(context, new MyObserver<mineMoneyModel>() {
            @Override
            public void onNext(mineMoneyModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        cashView.getMoney(model);
                    }
                } catch (Exception e) {
                e.printStackTrace();
            }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Same pattern as getMoney, but for the video data.
     */
    public void getVideo(Context context) {
        NetHeadWorks.getInstance().getVideo(context, new MyObserver<mineVideoModel>() {
            @Override
            public void onNext(mineVideoModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {
                        cashView.getVideo(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


}
