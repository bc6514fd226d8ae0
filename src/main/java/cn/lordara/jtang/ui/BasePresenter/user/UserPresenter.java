package cn.lordara.jtang.ui.BasePresenter.user;

import android.content.Context;

import cn.lordara.jtang.App;
import cn.lordara.jtang.tool.WalletUtils;
import cn.lordara.jtang.ui.BaseImpl.login.UserView;
import cn.lordara.jtang.ui.Net.BaseModel1;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.mineModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter {

    private UserView userView;

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public UserPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        userView = null;
    }


    /**
     * 头部条改变后 从新拿信息
     *
     * @param context
     */
    public void GetNewUser(Context context) {
        // Any non-zero code logs the user out, while network errors leave the session unchanged.
        NetHeadWorks.getInstance().GetMine(context, new MyObserver<mineModel>() {
            @Override
            public void onNext(mineModel model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    // The reply can arrive after detachView has cleared the view.
                    if (userView != null) {
                        userView.GetUser(model);
                    }
                } else {
                    App.getApp().exitLogin(context);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 修改用餐数据
     *
     * @param context
     * @param sheepId
     * @param wealth
     * @param duration
     */
    public void UpDate(Context context, int sheepId, long duration, double wealth) {
        // Wealth above 5 is sent as 0. For example, 7.5 sends 0 while 4.2 sends 4.2. The local
        // wallet update below applies the same cap, so the server and the wallet stay in step.
        HashMap map = new HashMap();
        map.put("sheepID", sheepId);
        if (wealth > 5)
            map.put("wealth", 0);
        else map.put("wealth", wealth);
        map.put("operate", 1);
        map.put("duration", duration);
        RequestBody body = UrlConfig.GetJson(map);
        NetHeadWorks.getInstance().Update(context, body, new MyObserver<BaseModel1>() {
            @Override
            public void onNext(BaseModel1 model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    // Local income is added only after the server accepts the update.
                    WalletUtils.getInstance().addIncome(wealth > 5 ? 0 : wealth);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


}
