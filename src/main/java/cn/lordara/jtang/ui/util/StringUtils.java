package cn.lordara.jtang.ui.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Only null and length zero count as empty. Whitespace-only strings do not.
        return str == null || str.length() == 0;
    }

    /**
     * null 返回 ""
     */
    public static String getStr(String str) {
        return str == null ? "" : str;
    }
}
