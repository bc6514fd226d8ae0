package cn.lordara.jtang.ui.BaseImpl.login;

import cn.lordara.jtang.ui.baseModel.KaiSetModel;
import cn.lordara.jtang.ui.baseModel.versionModel;

public interface VersionView {
    void GetVer(versionModel versionModel);

    void GetKai(KaiSetModel kaiSetModel);

    void onNetLoadingFail(boolean fail);
}
