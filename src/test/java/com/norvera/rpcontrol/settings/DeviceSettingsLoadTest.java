/*
 * Stores raw values under the settings keys, then checks what DeviceSettings.getInstance reads
 * back: keys never set give defaults and out-of-range values are replaced.
 */
package com.norvera.rpcontrol.settings;

import com.codename1.k.t;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The next start reads the SETTINGS values back under their Preferences names, with its clamps. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsLoadTest {
    @Test
    public void storedSettingsAreReadBackWithDefaultsAndClamps() {
        // As an earlier run stored them, with three values outside what the light takes.
        t.a("rpm1", 2500);
        t.a("rpmSwOnRpmInt", 900);
        t.a("autoLogStopRpm", 1500);
        t.a("brightness", 60);
        t.a("npDimmerMax", 80);
        t.a("lightDirection", true);
        t.a("isLevelFade", true);
        t.a("currentRpmSettingName", "Track");
        t.a("rpmMode", 0);
        t.a("level4Mode", 7);
        t.a("pulsesPerRev", "2,5");
        t.a("streamOn", 0);

        // getInstance is called only after every value above is stored.
        DeviceSettings s = DeviceSettings.getInstance();
        assertEquals(2500, s.rpm1Limit.r_().intValue());
        // rpm2 was never stored, so 3000 is its default; rpmDemoMode likewise comes back false.
        assertEquals(3000, s.rpm2Limit.r_().intValue());
        assertEquals(900, s.rpmSwOnRpm.r_().intValue());
        assertEquals(1500, s.autoLogStopRpm.r_().intValue());
        assertEquals(60, s.brightness.r_().intValue());
        assertEquals(80, s.dimmerMax.r_().intValue());
        assertTrue(s.lightDirection.r_() && s.levelFade.r_());
        assertFalse(s.rpmDemoMode.r_());
        assertEquals("Track", s.currentRpmSettingName.r_());
        // rpmMode 0 comes back as 1, level4Mode 7 as 0, and pulsesPerRev "2,5", written with a
        // comma, as 4.
        assertEquals(1, s.rpmMode.r_().intValue());
        assertEquals(0, s.level4Mode.r_().intValue());
        assertEquals(4f, s.pulsesPerRev.r_(), 0f);
        assertEquals(0, s.streamOn.r_().intValue());
    }
}
