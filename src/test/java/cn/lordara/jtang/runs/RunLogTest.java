package cn.lordara.jtang.runs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.lordara.jtang.R;
import cn.lordara.jtang.autojs.AutoJs;
import cn.lordara.jtang.ui.activity.LogActivity;
import cn.lordara.jtang.ui.activity.RunLogActivity;

import com.hjq.bar.TitleBar;

import static cn.lordara.jtang.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run log (RunLogActivity with LogFragment) and LogActivity show the global console; the FAB
 * clears it and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RunLogTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps twice, 0.6 s apart: the double-tap guards may hold a tap of an earlier test at a later looper time. */
    private static void tap(View view) {
        for (int i = 0; i < 2; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    private static void checkLogScreen(Activity activity, View back) {
        AutoJs.getInstance().getGlobalConsole().log("快手极速版 运行完成");
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "快手极速版 运行完成"));

        tap(activity.findViewById(R.id.log_fab));
        assertFalse(shows(root, "快手极速版 运行完成"));

        tap(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runLogShowsTheConsoleAndClearsIt() {
        RunLogActivity activity = Robolectric.buildActivity(RunLogActivity.class).setup().get();
        assertTrue(shows(activity.findViewById(R.id.fm_tabs), "全部"));
        checkLogScreen(activity, activity.findViewById(R.id.ll_image_left));
    }

    @Test
    public void recreatedRunLogShowsOneLog() {
        RunLogActivity activity = Robolectric.buildActivity(RunLogActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_log_layout)).getChildCount());
    }

    @Test
    public void logActivityShowsTheConsoleWithoutInputAndClearsIt() {
        LogActivity activity = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.input_container).getVisibility());
        checkLogScreen(activity, ((TitleBar) activity.findViewById(R.id.tb_title)).getChildAt(0));
    }
}
