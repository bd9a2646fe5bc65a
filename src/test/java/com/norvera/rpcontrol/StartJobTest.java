/*
 * Follows a first launch on empty storage. It checks the warning form and the stored state startup
 * leaves, then taps ACKNOWLEDGE. In the type dialog it checks that each choice updates slType and
 * swaps the two icons, and that OK leads to the main form.
 */
package com.norvera.rpcontrol;

import com.codename1.w.ah;
import com.norvera.rpcontrol.chart.MainForm;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;

import static org.junit.Assert.*;

/** The first launch as a new user meets it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Test
    public void firstLaunchWarnsThenAsksTheLightType() {
        AppHarness.launch();
        String warning = AppHarness.current().toString();
        assertTrue(warning, warning.contains("WARNING") && warning.contains("safety information"));

        // First start: migration done once and remembered, the Sample Log stored as DataPoints.
        assertTrue(com.codename1.k.t.b("areLogsUpdated", false));
        Hashtable<?, ?> sample = (Hashtable<?, ?>) com.codename1.k.u.a().f("tppo_Sample Log");
        // Only the first stored value is checked for being a DataPoint.
        assertTrue(sample.values().iterator().next() instanceof DataPoint);

        AppHarness.tap("ACKNOWLEDGE");
        assertTrue(com.codename1.k.t.b("warningAcknowledged", false));
        // The fallback true means this fails unless ACKNOWLEDGE wrote false.
        assertFalse(com.codename1.k.t.b("isFirstUse", true));
        assertTrue(AppHarness.current().toString().contains("SELECT TYPE"));

        AppHarness.tap("MULTI-STAGE");
        // The first choice is read from the live DeviceSettings value; the second is read back
        // from storage, so both paths follow a tap.
        assertEquals("TP-2", DeviceSettings.getInstance().slType.r_());
        assertIcons("sq_unselected.png", "ms_selected.png");
        AppHarness.tap("SEQUENTIAL");
        assertEquals("TP-1", com.codename1.k.t.b("slType", ""));
        assertIcons("sq_selected.png", "ms_unselected.png");

        AppHarness.tap("OK");
        assertTrue(AppHarness.current() instanceof MainForm);
    }

    /**
     * Each button's text form must name the image for its state: selected for the chosen type,
     * unselected for the other.
     */
    private static void assertIcons(String sequential, String multiStage) {
        assertTrue(((ah) AppHarness.current().find("SEQUENTIAL")).toString().contains(sequential));
        assertTrue(((ah) AppHarness.current().find("MULTI-STAGE")).toString().contains(multiStage));
    }
}
