/*
 * Supplies a fragment whose base class inflates fragment_mine; it adds no behaviour of its own
 * beyond a factory method.
 */
package cn.lordara.jtang.ui.Newfragment;

import cn.lordara.jtang.R;
import cn.lordara.jtang.ui.base.NewBaseFragment;

public class MineFragment extends NewBaseFragment {

    @Override
    protected void initView() {
        super.initView();
    }

    public static MineFragment getInstance(){
        return new MineFragment();
    }

    //返回加载布局的id
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

}
