// Stand-in for Auto.js's script engine (com.stardust.autojs), which no registry serves. It runs no
// script: starting one writes it to the console and ends it after its set time.
package com.stardust.autojs;

import android.os.Handler;
import android.os.Looper;

import com.stardust.autojs.core.console.StardustConsole;

/**
 * Runs one script at a time on the main thread; the listener hears when it ends by itself
 * (onSuccess) or is stopped (onException).
 */
public class ScriptEngineService {

    public interface ScriptExecutionListener {
        void onSuccess(String name);

        void onException(String name, Exception e);
    }

    private final StardustConsole mConsole;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mRunning;
    private ScriptExecutionListener mListener;
    private Runnable mEnd;

    public ScriptEngineService(StardustConsole console) {
        mConsole = console;
    }

    public void execute(final String name, long durationMillis, ScriptExecutionListener listener) {
        mRunning = name;
        mListener = listener;
        mConsole.log("开始运行 " + name + "，时长 " + durationMillis / 1000 / 60 + " 分钟");
        mEnd = new Runnable() {
            @Override
            public void run() {
                mRunning = null;
                mConsole.log(name + " 运行完成");
                mListener.onSuccess(name);
            }
        };
        mHandler.postDelayed(mEnd, durationMillis);
    }

    public void stopAll() {
        if (mRunning == null) {
            return;
        }
        String name = mRunning;
        mRunning = null;
        mHandler.removeCallbacks(mEnd);
        mConsole.log(name + " 已停止");
        mListener.onException(name, new InterruptedException("stopped"));
    }
}
