package cn.lordara.jtang.ui.manager;

import android.content.Context;

/**
 * 按名称取资源 id
 */
public class CPResourceUtil {

    /**
     * Returns 0 when no mipmap has that name. Callers must check for 0 before using the id.
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
