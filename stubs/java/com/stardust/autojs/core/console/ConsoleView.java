// Stand-in for Auto.js's ConsoleView (com.stardust.autojs.core.console), which no registry serves.
package com.stardust.autojs.core.console;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lordara.jtang.R;

/**
 * Shows a {@link StardustConsole}'s lines, scrolled to the newest, above an empty input row
 * (id input_container) that LogActivity hides.
 */
public class ConsoleView extends LinearLayout {

    private final ScrollView mScrollView;
    private final TextView mLinesView;
    private StardustConsole mConsole;

    public ConsoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScrollView = new ScrollView(context);
        mLinesView = new TextView(context);
        mLinesView.setTextIsSelectable(true);
        mScrollView.addView(mLinesView);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputContainer = new LinearLayout(context);
        inputContainer.setId(R.id.input_container);
        addView(inputContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConsole(StardustConsole console) {
        if (mConsole != null) {
            mConsole.setConsoleView(null);
        }
        mConsole = console;
        console.setConsoleView(this);
        showLines();
    }

    void showLines() {
        mLinesView.setText(TextUtils.join("\n", mConsole.getLines()));
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }
}
