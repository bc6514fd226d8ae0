package cn.lordara.jtang.ui.BaseImpl.login;

import cn.lordara.jtang.ui.baseModel.user.mineModel;

public interface UserView {
    void GetUser(mineModel model);
}
