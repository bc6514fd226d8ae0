package cn.lordara.jtang.ui.BasePresenter;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.login.VersionView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.versionModel;
import cn.lordara.jtang.ui.util.AppUtils;
import cn.lordara.jtang.ui.util.SharedPrefsUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 版本更新、在线配置
 */
public class version extends BasePresenter {

    private VersionView versionView;

    public version(Context context) {
        super(context);
    }

    public version setVersionView(VersionView versionView) {
        this.versionView = versionView;
        return this;
    }

    @Override
    protected void detachView() {
        versionView = null;
    }

    /**
     * 当前版本和渠道
     */
    private RequestBody body(Context context) {
        HashMap map = new HashMap();
        map.put("versionCode", AppUtils.getAppVersionCode(context));
        map.put("channel", AppUtils.getUMENGCHANNEL(context));
        return UrlConfig.GetJson(map);
    }

    /**
     * 检查新版本
     *
     * @param context
     */
    public void GetVer(Context context) {
        NetWorks.getInstance().getVersion(context, body(context), new MyObserver<versionModel>() {
            @Override
            public void onNext(versionModel model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    versionView.GetVer(model);
                } else {
                    versionView.onNetLoadingFail(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                versionView.onNetLoadingFail(true);
            }
        });
    }

    /**
     * 在线配置：保存活动入口的开关（"getActivity"）
     *
     * @param context
     */
    public void GetKai(Context context) {
        NetWorks.getInstance().GetKai(context, body(context), new MyObserver<KaiSetModel>() {
            @Override
            public void onNext(KaiSetModel model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    SharedPrefsUtil.putTunType(context, "getActivity", model.getData().getGetActivity());
                    versionView.GetKai(model);
                } else {
                    versionView.onNetLoadingFail(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                versionView.onNetLoadingFail(true);
            }
        });
    }
}
