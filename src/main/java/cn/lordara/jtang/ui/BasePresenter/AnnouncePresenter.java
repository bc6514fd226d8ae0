package cn.lordara.jtang.ui.BasePresenter;

import android.content.Context;

import cn.lordara.jtang.ui.BaseImpl.AnnounceView;
import cn.lordara.jtang.ui.Net.MyObserver;
import cn.lordara.jtang.ui.Net.NetWorks;
import cn.lordara.jtang.ui.base.BasePresenter;
import cn.lordara.jtang.ui.baseModel.announceModel;

public class AnnouncePresenter extends BasePresenter {

    private AnnounceView announceView;

    public AnnouncePresenter(Context context) {
        super(context);
    }

    public void setAnnounceView(AnnounceView announceView) {
        this.announceView = announceView;
    }

    @Override
    protected void detachView() {
        announceView = null;
    }

    /**
     * 获取公告
     */
    public void GetAnnounce(Context context) {
        NetWorks.getInstance().GetAnnounce(context, new MyObserver<announceModel>() {
            @Override
            public void onNext(announceModel model) {
                super.onNext(model);
                if (model.getCode() == 0 && announceView != null) {
                    announceView.GetDate(model);
                }
            }
        });
    }
}
