package cn.lordara.jtang.ui.BasePresenter.user;

import android.content.Context;
import android.util.Log;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.BaseImpl.BaiDuView;
import cn.lordara.jtang.ui.Net.BaseModel1;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetHeadWorks;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.user.BaiDuModel;
import cn.lordara.jtang.ui.baseModel.user.BiaDuIdModel;
import cn.lordara.jtang.ui.manager.ToastManager;
import cn.lordara.jtang.utils.StringUtil;

/**
 * Presenter for the BaiDu id lookup and the two reward calls. Only GetBaiDuId passes anything to
 * the view.
 */
public class BaiDuPresenter extends BasePresenter {

    public void setBaiDuView(BaiDuView baiDuView) {
        this.baiDuView = baiDuView;
    }

    private BaiDuView baiDuView;

    public BaiDuPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        baiDuView = null;
    }

    /**
     * 获取关注公众号的baiduid
     *
     * @param context
     */
    public void GetBaiDuId(Context context) {
        // Only a code-0 reply reaches the view. Other codes and network errors produce no
        // feedback.
        NetHeadWorks.getInstance().GetBaiDuId(context, new MyObserver<BiaDuIdModel>() {
            @Override
            public void onNext(BiaDuIdModel model) {
                super.onNext(model);
                try {
                    if (model.getCode() == 0) {

                        baiDuView.GetBaiDuId(model);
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
     * 向服务器获取关注公众号的奖励
     *
     * @param context
     */
    public void PutBaiDu(Context context, String transId) {
        // The sign is the SHA-256 of the fixed prefix plus transId, so the same transId always
        // gives the same sign. The log and the request each compute it, and both must use the same
        // input.
        Log.e("PutBaiDu", App.getApp().getUuid() + "/" + transId + "/" + StringUtil.getSHA256StrJava("BAIDU_SIGN_SECRET_PLACEHOLDER:" + transId));
        // Sends the uuid, transId and sign. The reward outcome is read from isIsValid, not from a
        // response code.
        NetHeadWorks.getInstance().PutBaiDu(context, App.getApp().getUuid(), transId, StringUtil.getSHA256StrJava("BAIDU_SIGN_SECRET_PLACEHOLDER:" + transId), new MyObserver<BaiDuModel>() {
            @Override
            public void onNext(BaiDuModel model) {
                super.onNext(model);
                try {
                    if (model.isIsValid()) {
                        ToastManager.showToast(context, "恭喜获得100金币");
                    } else {
                        ToastManager.showToast(context, "很遗憾,金币溜走了!");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, "网络错误！");
            }
        });
    }

    /**
     * 提交赚钱回掉
     *
     * @param context
     */
    public void VideoCallback(Context context, int sid) {
        // Only the prefix and this timestamp are signed, and the same timeMillis is sent next to
        // the sign. Both must come from this one read.
        long timeMillis = System.currentTimeMillis();
        NetHeadWorks.getInstance().VideoCallback(context, sid, timeMillis, StringUtil.getSHA256StrJava("VIDEO_SIGN_SECRET_PLACEHOLDER:" + timeMillis), new MyObserver<BaseModel1>() {

            @Override
            public void onNext(BaseModel1 model) {
                super.onNext(model);
                try {
                    // An exception while handling the reply shows the same failure toast as a
                    // network error.
                    if (model.getCode() == 0) {
                        ToastManager.showToast(context, "恭喜获得100金币");
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastManager.showToast(context, "很遗憾,金币溜走了!");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastManager.showToast(context, "很遗憾,金币溜走了!");
            }
        });
    }


}
