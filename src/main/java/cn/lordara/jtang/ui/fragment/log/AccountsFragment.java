package cn.lordara.jtang.ui.fragment.log;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;

import com.stardust.autojs.core.console.ConsoleView;

/**
 * 运行日志列表：显示全局控制台的内容
 */
public class AccountsFragment extends Fragment {

    /**
     * Replaced on every refresh(), so it always shows the current global console.
     */
    private ConsoleView consoleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        consoleView = new ConsoleView(inflater.getContext(), null);
        // The input row is hidden so the view only displays log lines.
        consoleView.findViewById(R.id.input_container).setVisibility(View.GONE);
        refresh();
        return consoleView;
    }

    /**
     * Binds the view to the global console. Only valid after onCreateView has created consoleView.
     */
    public void refresh() {
        consoleView.setConsole(AutoJs.getInstance().getGlobalConsole());
    }

    /**
     * Re-binds after the log is cleared so the view shows the console's new state.
     */
    public void afterClearLog() {
        refresh();
    }
}
