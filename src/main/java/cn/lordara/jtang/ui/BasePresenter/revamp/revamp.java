package cn.lordara.jtang.ui.BasePresenter.revamp;

import android.content.Context;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.BaseImpl.revamp.revampImpl;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.activity.HomeActivity;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.login.SmsCode;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.ui.manager.UIManager;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 修改个人信息专用
 */

public class revamp extends BasePresenter {
    public revamp(Context context) {
        super(context);
    }

    public revampImpl revampView;

    public void setRevampView(revampImpl revampView) {
        this.revampView = revampView;
    }

    @Override
    protected void detachView() {
        revampView = null;
    }

    /**
     * Sends one profile field, keyed by type: 0 nickName, 1 gender, 2 signature, 3 headerImg, 4
     * birthday. Any other type sends an empty map.
     */
    public void revamMine(Context context, int type, Object value) {
        HashMap map = new HashMap();
        if (type == 0) {
            map.put("nickName", value);
        } else if (type == 1) {
            map.put("gender", value);
        } else if (type == 2) {
            map.put("signature", value);
        } else if (type == 3) {
            map.put("headerImg", value);
        }else if (type == 4) {
            map.put("birthday", value);
        }
        RequestBody requestBody = UrlConfig.GetJson(map);
        NetHeadWorks.getInstance().revaMine(context, requestBody, new MyObserver<SmsCode>() {
            @Override
            public void onNext(SmsCode model) {
                super.onNext(model);
                try {
                    // Code 0 means the change was accepted.
                    if (model.getCode() == 0) {
                        ToastManager.showToast(context, "更改完成");
                    } else {
                        // A failed birthday change goes back to HomeActivity with a generic toast
                        // and keeps the login. A failure on any other field logs the user out
                        // first and then shows the server message.
                        if (type == 4) {
                            UIManager.switcher(context, HomeActivity.class);
                            ToastManager.showToast(context, "更改出错");
                        } else {
                            App.getApp().exitLogin(context);
                            UIManager.switcher(context, HomeActivity.class);
                            ToastManager.showToast(context, model.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, e);
            }
        });
    }
}
