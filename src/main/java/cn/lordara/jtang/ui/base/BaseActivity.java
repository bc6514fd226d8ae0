/*
 * Base activity that registers each instance with the App, makes the status bar translucent,
 * creates a TitleManager and, when a subclass supplies a non-zero layout id, sets it as content
 * and binds views with ButterKnife. Subclasses opt into EventBus by overriding enableEventBus and
 * put their setup in initView, which runs last in onCreate, after binding. onDestroy undoes the
 * EventBus registration and the view binding under the same conditions.
 */
package cn.lordara.jtang.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lordara.jtang.App;
import cn.lordara.jtang.ui.manager.TitleManager;

import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity extends BaseInputActivity {

    protected boolean isOnResumeUpdate = false;
    protected TitleManager titleManager;
    protected Activity context;

    public App app;
    protected abstract int getLayoutRes();

    private Unbinder unbinder;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.getApp();
        app.addActivity(this);
        context = this;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        inflater = LayoutInflater.from(this);
        titleManager = new TitleManager(this);
        // A zero layout id skips both the content view and binding, leaving unbinder null;
        // onDestroy repeats this check so it never unbinds a null.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
            unbinder = ButterKnife.bind(this);
        }
        if (enableEventBus())
            EventBus.getDefault().register(this);
        enableLoading();
        initView();
    }

    /**
     * 禁用 屏幕旋转
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Whatever orientation is requested, portrait is applied instead.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 允许EventBus事件接收
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * 加载进度条
     */
    protected boolean enableLoading() {
        return false;
    }

    /**
     * 界面初始化
     */
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enableEventBus())
            EventBus.getDefault().unregister(this);
        if (getLayoutRes() != 0)
            unbinder.unbind();
    }
}
