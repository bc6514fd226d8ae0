package cn.lordara.jtang.ui.BaseImpl;

import cn.lordara.jtang.ui.baseModel.InviteCodeModel;
import cn.lordara.jtang.ui.baseModel.ShareModel;

/**
 * 分享
 */
public interface ShareView {

    /**
     * 分享链接，scene 为请求时传入的场景
     */
    void GetShareData(ShareModel shareModel, int scene);

    /**
     * 我的邀请码
     */
    void GetInviteCode(InviteCodeModel inviteCodeModel);
}
