// Stand-in for Auto.js's StardustConsole (com.stardust.autojs.core.console), which no registry serves.
package com.stardust.autojs.core.console;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the log lines written from any thread; the {@link ConsoleView} showing it is refreshed on
 * the main thread after each change.
 */
public class StardustConsole {

    private final List<CharSequence> mLines = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ConsoleView mConsoleView;

    public void log(CharSequence line) {
        synchronized (mLines) {
            mLines.add(line);
        }
        refreshView();
    }

    public void clear() {
        synchronized (mLines) {
            mLines.clear();
        }
        refreshView();
    }

    List<CharSequence> getLines() {
        synchronized (mLines) {
            return new ArrayList<>(mLines);
        }
    }

    void setConsoleView(ConsoleView consoleView) {
        mConsoleView = consoleView;
    }

    private void refreshView() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mConsoleView != null) {
                    mConsoleView.showLines();
                }
            }
        });
    }
}
