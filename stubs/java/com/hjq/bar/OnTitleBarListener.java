// Stand-in for the TitleBar library's OnTitleBarListener (com.hjq.bar), which no registry serves.
package com.hjq.bar;

import android.view.View;

/** Taps on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
