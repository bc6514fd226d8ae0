package cn.lordara.jtang.ui.baseModel.user;

import cn.lordara.jtang.ui.Net.BaseModel1;

/**
 * 我邀请的好友
 */
public class InvitationModel extends BaseModel1 {
}
