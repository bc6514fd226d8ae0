package cn.lordara.jtang.ui.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 服务器的 UTC 时间（如 2000-01-01T16:00:00Z）转成本地日期 yyyy-MM-dd，解析不了就原样返回
     */
    public static String utc2Local(String utcTime) {
        // The pattern ends at seconds. parse(String) stops after the matched prefix, so a trailing
        // "Z" is ignored.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utcFormat.parse(utcTime);
            SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            localFormat.setTimeZone(TimeZone.getDefault());
            // For example, "2000-01-01T16:00:00Z" in a UTC+8 zone gives "2000-01-02".
            return localFormat.format(date);
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /**
     * 运行时长打点（分钟）
     */
    public static void UmRunTime(Context context, long time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("time", String.valueOf(time));
        // Minutes go both as the "time" string attribute and as the int event value.
        MobclickAgent.onEventValue(context, "Um_Run_Time", map, (int) time);
    }
}
