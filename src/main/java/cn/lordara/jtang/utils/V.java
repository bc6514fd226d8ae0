package cn.lordara.jtang.utils;

import android.view.View;

public class V {

    /**
     * 设置控件是否可用，不可用时半透明变灰
     */
    public static void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        // Same 0.5 alpha as SwitchButton uses when disabled.
        view.setAlpha(enable ? 1f : 0.5f);
    }
}
