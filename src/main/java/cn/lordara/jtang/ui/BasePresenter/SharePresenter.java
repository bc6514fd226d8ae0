package cn.lordara.jtang.ui.BasePresenter;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.ShareView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.UrlConfig;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 分享
 */
public class SharePresenter extends BasePresenter {

    private ShareView shareView;

    public SharePresenter(Context context) {
        super(context);
    }

    public void setShareView(ShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    protected void detachView() {
        shareView = null;
    }

    /**
     * 获取微信分享链接
     *
     * @param context
     * @param scene   场景，原样交回 GetShareData
     */
    public void GetData(Context context, int scene) {
        HashMap map = new HashMap();
        map.put("scene", scene);
        RequestBody body = UrlConfig.GetJson(map);
        NetHeadWorks.getInstance().GetData(context, body, new MyObserver<ShareModel>() {
            @Override
            public void onNext(ShareModel model) {
                super.onNext(model);
                shareView.GetShareData(model, scene);
            }
        });
    }

    /**
     * 获取邀请码
     *
     * @param context
     */
    public void GetInviteCode(Context context) {
        NetHeadWorks.getInstance().GetInviteCode(context, new MyObserver<InviteCodeModel>() {
            @Override
            public void onNext(InviteCodeModel model) {
                super.onNext(model);
                if (model.getCode() == 0) {
                    shareView.GetInviteCode(model);
                }
            }
        });
    }
}
