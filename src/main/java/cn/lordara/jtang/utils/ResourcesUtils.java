package cn.lordara.jtang.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * 主题属性取值
 */
public class ResourcesUtils {

    public static int getAttrColor(Context context, int attr, int defaultColor) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int color = ta.getColor(0, defaultColor);
        // Once recycled, the TypedArray must not be read. The colour is copied out first.
        ta.recycle();
        return color;
    }
}
