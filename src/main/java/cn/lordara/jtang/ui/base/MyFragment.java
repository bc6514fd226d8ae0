package cn.lordara.jtang.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Fragment 基类：加载 getLayoutId() 的布局并绑定控件，视图创建后调用 initView()、initData()，
 * 布局里有 TitleBar 时监听它的点击，可设置状态栏字体颜色
 */
public abstract class MyFragment<A extends MyActivity> extends Fragment implements OnTitleBarListener {

    protected A mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is checked only against MyActivity at runtime. An activity of another
        // MyActivity subclass fails later, where mActivity is used as A.
        mActivity = (A) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 子类在 onCreateView 里绑定控件之后才会走到这里
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title listener is set first. initView runs before initData, and the status bar is
        // applied last.
        TitleBar titleBar = findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
        initImmersion();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The status bar is applied again when the fragment is shown, because other fragments
            // may have changed it while this one was hidden.
            initImmersion();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in this onCreateView. A subclass that overrides onCreateView
        // without calling super leaves it null here.
        unbinder.unbind();
    }

    private void initImmersion() {
        if (isStatusBarEnabled()) {
            ImmersionBar.with(mActivity).statusBarDarkFont(statusBarDarkFont()).init();
        }
    }

    /**
     * The search is depth-first, root first, and returns the first TitleBar in child order.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    /**
     * 状态栏字体是否深色
     */
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * 是否由这个 Fragment 设置状态栏
     */
    public boolean isStatusBarEnabled() {
        // The default is false, so a fragment leaves the status bar alone unless it overrides
        // this.
        return false;
    }

    public void finish() {
        // This closes the whole host activity, not just this fragment. It needs onAttach to have
        // run.
        mActivity.finish();
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
