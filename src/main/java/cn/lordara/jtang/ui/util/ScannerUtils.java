package cn.lordara.jtang.ui.util;

import java.io.File;

public class ScannerUtils {

    /**
     * 删除已上传的文件
     */
    public static boolean deleteSuccess(String path) {
        File file = new File(path);
        // False covers both a missing file and a failed delete, and the caller cannot tell them
        // apart.
        return file.exists() && file.delete();
    }
}
