/*
 * Displays the shared AutoJs global console in a ConsoleView and hides the console's input row, so
 * the screen only shows output. Its views come from LogActivity_ViewBinding. The title bar's left
 * button leaves the screen, and the floating button calls onClick through the binding to clear the
 * log.
 */
package cn.lordara.jtang.ui.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.helper.DoubleClickHelper;
import cn.lordara.jtang.ui.base.MyActivity;
import cn.lordara.jtang.utils.NoFastClickUtils;
import cn.lordara.jtang.utils.Router;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.stardust.autojs.core.console.ConsoleView;
import com.stardust.autojs.core.console.StardustConsole;

/**
 * Description: 日志
 */

public class LogActivity extends MyActivity {

    ConsoleView console;
    FloatingActionButton fab;

    View statusBar;
    TitleBar tbTitle;

    private StardustConsole mStardustConsole;

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected boolean isFitSystemWindows() {
        return false;
    }
    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }
    @Override
    protected View getStatusBarView() {
        return statusBar;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_log;
    }

    @Override
    protected void initView() {
        super.initView();
        // The console is the app-wide one, so the text shown here, and what clear removes, is
        // shared with anything else that writes to it.
        mStardustConsole = AutoJs.getInstance().getGlobalConsole();
        console.setConsole(mStardustConsole);
        View inputContainer = console.findViewById(R.id.input_container);
        inputContainer.setVisibility(View.GONE);
        //标题点击事件
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Fast repeated taps on back are ignored, so Router.back runs once.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Router.back(LogActivity.this);
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    /**
     * Called by the binding's floating-button listener; clearing empties the global console, not
     * only this view.
     */
    public void onClick() {
        //防止双击
        if (DoubleClickHelper.isOnDoubleClick()) {
            return;
        }
        mStardustConsole.clear();
    }
}
