package cn.lordara.jtang.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class PGColor {

    public static int getColor(Context context, int colorRes) {
        // ContextCompat picks the right colour lookup for the device's API level.
        return ContextCompat.getColor(context, colorRes);
    }
}
