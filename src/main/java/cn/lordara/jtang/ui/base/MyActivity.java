/*
 * Swipe-back base activity that tracks each instance in AppManager and App, inflates the subclass
 * layout onto a background taken from the theme, binds views, and configures the status and
 * navigation bars through ImmersionBar before initView runs. Overridable hooks (full screen,
 * fitsSystemWindows, a status bar placeholder view, a top view to push down, transparency, dark
 * font, navigation color, keyboard handling) are read once, in initSystemBarTint. The remaining
 * helpers build intents, start activities, inflate views and read display metrics, all using this
 * activity as the context.
 */
package cn.lordara.jtang.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.lordara.jtang.App;
import cn.lordara.jtang.AppManager;
import cn.lordara.jtang.R;
import cn.lordara.jtang.utils.ResourcesUtils;
import cn.lordara.jtang.utils.ScreenUtil;

import com.gyf.immersionbar.ImmersionBar;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class MyActivity extends SwipeBackActivity {

    protected AppCompatActivity mActivity;
    public App app;
    protected abstract int getLayoutId();//layoutid

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mActivity = this;
        // Goes through the overridden setContentView(int) below, so the root gets the background
        // color and full-size layout params.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Runs after the content view exists, so views returned by getStatusBarView or getTopView
        // are already inflated.
        initSystemBarTint();
        // app is assigned only after initView returns, so it is still null inside initView.
        initView();
        app = App.getApp();
        app.addActivity(this);
        setSwipeBackEnable(isSwipeBackEnable());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    protected void initView() {
    }

    @Override
    public void setContentView(int layoutResID) {
        View root;
        // A merge root needs a parent to attach to, so it is inflated into a new FrameLayout,
        // which becomes the root. Other layouts are inflated without a parent, so their root
        // layout params are dropped and replaced with MATCH_PARENT.
        if (!isRootMerge(this, layoutResID)) {
            root = LayoutInflater.from(this).inflate(layoutResID, null);
        } else {
            root = LayoutInflater.from(this).inflate(layoutResID, new FrameLayout(this), true);
        }
        setContentView(root);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Applies to every view set as content through any overload, not only layouts inflated by
        // id.
        view.setBackgroundColor(getBackGroundColor());
        super.setContentView(view, params);
    }

    /**
     * 禁用 屏幕旋转
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void initSystemBarTint() {
        ImmersionBar bar = ImmersionBar.with(this).fullScreen(isFullScreen());
        // Priority: fitsSystemWindows wins; otherwise a status bar placeholder view is used;
        // failing that, the top view gets a top margin.
        if (isFitSystemWindows()) {
            bar.fitsSystemWindows(true);
        } else {
            View statusBarView = getStatusBarView();
            if (statusBarView != null) {
                // A placeholder declared with zero height is given the status bar height so it
                // fills the area under the bar; a non-zero height from the layout is kept.
                if (statusBarView.getLayoutParams().height == 0) {
                    statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
                }
                bar.statusBarView(statusBarView);
            } else {
                bar.titleBarMarginTop(getTopView());
            }
        }
        if (isTranslucentStatusBar()) {
            bar.transparentStatusBar().statusBarDarkFont(isStatusBarDarkFont());
        } else {
            bar.statusBarColorInt(getStatusBarColor()).autoDarkModeEnable(true);
        }
        bar.navigationBarColorInt(getNavigationBarColorInt())
                .keyboardEnable(isKeyboardEnable())
                .init();
    }

    protected boolean isStatusBarDarkFont() {
        // Signed int comparison. Opaque colors are negative, so 0xfff8f8f8 (-460552) is greater
        // than 0xffbababa (-4539718) and gives dark text, while 0xff333333 does not. Any color
        // with alpha below 0x80 is non-negative and always gives dark text.
        return getBackGroundColor() > 0xffbababa;
    }

    /**
     * 获取状态栏颜色
     */
    public int getStatusBarColor() {
        // Before Lollipop a fixed color resource is used; later versions use the theme's
        // colorPrimaryDark, falling back to color_f8f8f8.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getColor(this, R.color.color_33000000);
        } else {
            return ResourcesUtils.getAttrColor(this, android.R.attr.colorPrimaryDark, ContextCompat.getColor(this, R.color.color_f8f8f8));
        }
    }

    /**
     * 获取背景颜色
     */
    public int getBackGroundColor() {
        return ResourcesUtils.getAttrColor(this, android.R.attr.colorBackground, ContextCompat.getColor(this, R.color.color_f8f8f8));
    }

    /**
     * @return 顶部需要留出状态栏高度的 View
     */
    protected View getTopView() {
        return null;
    }


    /**
     * @return 是否全屏 并隐藏虚拟按键
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * @return 设置 true, 解决软键盘与底部输入框冲突问题
     */
    protected boolean isKeyboardEnable() {
        return false;
    }

    /**
     * @return 导航栏颜色
     */
    protected int getNavigationBarColorInt() {
        return Color.BLACK;
    }

    /**
     * @return 返回状态栏View
     */
    protected View getStatusBarView() {
        return null;
    }

    /**
     * @return 是否完全透明状态栏
     */
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * @return 是否 fitsSystemWindows
     */
    protected boolean isFitSystemWindows() {
        return false;
    }

    protected boolean isSwipeBackEnable() {
        // Enabled by default; the value is applied once, at the end of onCreate.
        return true;
    }

    public interface OnActivityCallback {
        void onActivityResult(int requestCode, Intent data);
    }

    protected Intent newIntent(Class<?> clz) {
        return new Intent(getContext(), clz);
    }

    protected Intent newIntent(Class<?> clz, int flag) {
        Intent intent = newIntent(clz);
        intent.setFlags(flag);
        return intent;
    }

    protected void startActivity(Class<?> clz) {
        startActivity(newIntent(clz));
    }

    protected void startActivity(Class<?> clz, int flag) {
        startActivity(newIntent(clz, flag));
    }

    /**
     * The new activity is started before this one finishes.
     */
    protected void startActivityFinish(Class<?> clz) {
        startActivity(clz);
        finish();
    }

    protected void startActivityFinish(Class<?> clz, int flag) {
        startActivity(clz, flag);
        finish();
    }

    protected void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(newIntent(clz), requestCode);
    }

    protected View inflate(int resource) {
        // With no parent, the inflated root loses its layout_ attributes.
        return inflate(resource, null);
    }

    protected View inflate(int resource, ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(resource, root);
    }

    protected View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(getContext()).inflate(resource, root, attachToRoot);
    }

    protected DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    protected int getWidthPixels() {
        return getDisplayMetrics().widthPixels;
    }

    protected int getHeightPixels() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Reads only the first start tag of the compiled layout to see whether it is a merge element.
     */
    public static boolean isRootMerge(Context context, int resId) {
        if (context != null) {
            XmlResourceParser xml = context.getResources().getLayout(resId);
            try {
                int type = xml.getEventType();
                while (type != XmlResourceParser.END_DOCUMENT) {
                    if (type == XmlResourceParser.START_TAG) {
                        return "merge".equals(xml.getName());
                    }
                    type = xml.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs before the value from the loop is returned, so the parser is closed on
                // every path that opened it.
                xml.close();
            }
        }
        // A null context, a layout with no start tag, or a parse exception all count as merge, so
        // setContentView then inflates into a FrameLayout.
        return true;
    }

    public Context getContext() {
        return this;
    }
}
