package cn.lordara.jtang;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.lordara.jtang.ui.activity.GuideActivity;
import cn.lordara.jtang.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /**
     * Resolves the manifest's launcher entry and asserts it names GuideActivity, so these tests
     * fail if the app stops starting on this screen.
     */
    private GuideActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("cn.lordara.jtang");
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    private static void assertOpensHome(GuideActivity guide) {
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void countdownEndOpensHome() {
        GuideActivity guide = launch();
        // Partway through the countdown the label reads 2s and HomeActivity must not have started
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("2s", ((TextView) guide.findViewById(R.id.tv_time)).getText().toString());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Another 4 s, 6.1 s in all, runs the countdown out to 0s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("0s", ((TextView) guide.findViewById(R.id.tv_time)).getText().toString());
        assertOpensHome(guide);
    }

    @Test
    public void skipOpensHomeAndStopsTheCountdown() {
        GuideActivity guide = launch();
        guide.findViewById(R.id.ll_time).performClick();
        assertOpensHome(guide);
        // Six seconds is past where the countdown ends on its own; a second HomeActivity start
        // here would mean the skip left the timer running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
