package cn.lordara.jtang.ui.activity;

import android.widget.TextView;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.BaseActivity;
import cn.lordara.jtang.ui.util.AppUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class AbutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_abut_us;
    }

    @Override
    protected void initView() {
        // The base setup runs first. The title bar and version text are filled in afterwards.
        super.initView();
        titleManager.setLeftLayout(0, R.mipmap.title_back);
        titleManager.setTitleTxt("关于我们");
        ((TextView) findViewById(R.id.tv_abut_version)).setText("版本号：" + AppUtils.getVersionName(context));
    }
}
