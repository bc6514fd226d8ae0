package cn.lordara.jtang;

import android.os.Looper;

import cn.lordara.jtang.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tabClickSwitchesTheShownTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.ll_tab_one).isSelected());
        home.findViewById(R.id.ll_tab_four).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.ll_tab_four).isSelected());
        assertFalse(home.findViewById(R.id.ll_tab_one).isSelected());
    }
}
