package cn.lordara.jtang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * SHA-256 摘要，小写十六进制
     */
    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The encoding is fixed to UTF-8 so the digest is the same on every device.
            byte[] bytes = messageDigest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x keeps leading zeros, so the result is always 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保留两位小数，例如 1.5 -> "1.50"
     */
    public static String formatDoublePointTwo(double d) {
        // DecimalFormat rounds half-even in the default locale. 0.125 gives "0.12", whereas
        // AppUtils.getDouble gives 0.13.
        return new DecimalFormat("0.00").format(d);
    }
}
