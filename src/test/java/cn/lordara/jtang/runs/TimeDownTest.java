package cn.lordara.jtang.runs;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.lordara.jtang.ui.util.TimeDown;

import static org.junit.Assert.assertTrue;

public class TimeDownTest {

    @Test
    public void runTimeSinceTheEndOfLastMonthIsRight() {
        Calendar monthEnd = Calendar.getInstance();
        monthEnd.set(Calendar.DAY_OF_MONTH, 1);
        monthEnd.add(Calendar.DAY_OF_MONTH, -1);
        monthEnd.set(Calendar.HOUR_OF_DAY, 23);
        monthEnd.set(Calendar.MINUTE, 50);
        monthEnd.set(Calendar.SECOND, 0);
        String old = new SimpleDateFormat("yyyy-M-d H:m:s").format(monthEnd.getTime());

        long before = (System.currentTimeMillis() - monthEnd.getTimeInMillis()) / 60000;
        long minutes = TimeDown.ChaTime(TimeDown.NowTime(), old);
        long after = (System.currentTimeMillis() - monthEnd.getTimeInMillis()) / 60000;
        assertTrue(minutes + " not in " + before + ".." + after, minutes >= before && minutes <= after);
    }
}
