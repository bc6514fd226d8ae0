/*
 * Looks up LogActivity's console, floating button, status bar view and title bar by id, and wires
 * the button to the activity's no-argument onClick. The button is kept in view1 so unbind can
 * detach its listener after nulling the fields. unbind throws if called a second time.
 */
package cn.lordara.jtang.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lordara.jtang.R;

import com.hjq.bar.TitleBar;
import com.stardust.autojs.core.console.ConsoleView;

public class LogActivity_ViewBinding implements Unbinder {
    private LogActivity target;

    private View view1;

    public LogActivity_ViewBinding(LogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogActivity_ViewBinding(final LogActivity target, View source) {
        this.target = target;

        View view;
        target.console = Utils.findRequiredViewAsType(source, R.id.log_console, "field 'console'", ConsoleView.class);
        view = Utils.findRequiredView(source, R.id.log_fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.log_fab, "field 'fab'", FloatingActionButton.class);
        view1 = view;
        // The debouncing listener ignores taps that arrive before the previous tap has been fully
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, since LogActivity.onClick takes no arguments
                // and has only this one source.
                target.onClick();
            }
        });
        target.statusBar = Utils.findRequiredView(source,R.id.status_bar,"field 'statusBar'");
        target.tbTitle = Utils.findRequiredViewAsType(source,R.id.tb_title, "field 'tbTitle'", TitleBar.class);

    }

    @Override
    public void unbind() {
        LogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.console = null;
        target.fab = null;
        target.statusBar = null;
        target.tbTitle = null;

        // Dropping the listener releases the activity reference that the button's listener
        // captured.
        view1.setOnClickListener(null);
        view1 = null;
    }
}
