package cn.lordara.jtang.runs;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.lordara.jtang.App;
import cn.lordara.jtang.permission.DialogWindowManager;
import cn.lordara.jtang.tool.AccessibilityServiceTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {

    @Test
    public void enabledOnlyWhenTheSystemListsTheAppsOwnService() {
        App app = App.getApp();
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Service:cn.lordara.jtang/.tool.OtherService");
        assertFalse(AccessibilityServiceTool.isAccessibilityServiceEnabled(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Service:cn.lordara.jtang/.tool.RobotAccessibilityService");
        assertTrue(AccessibilityServiceTool.isAccessibilityServiceEnabled(app));
        // The system finds the service through its manifest entry.
        assertEquals(1, app.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).size());
    }

    @Test
    public void enablingOpensTheSettingsWithAHintWindowOverThem() {
        App app = App.getApp();
        ShadowSettings.setCanDrawOverlays(true);
        AccessibilityServiceTool.enableAccessibilityService();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, wm.getViews().size());
        DialogWindowManager.getInstance().dismissWindow();
        assertEquals(0, wm.getViews().size());
    }
}
