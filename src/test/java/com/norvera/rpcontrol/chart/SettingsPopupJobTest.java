/*
 * Checks the SETTINGS popup opened by the floating action button over the main form. While it is
 * open, form.dataPoint holds still, yet a running log still takes points. Each control changes its
 * value, stores it under a key and leads to lines written for the light. The close icon, LOGS and
 * an orientation change each close the popup. RpmProfilesJobTest reuses the static helpers: popup
 * demands exactly one open popup titled SETTINGS, and the others find and tap controls in it, then
 * run AppHarness.edt.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.c.a_2;
import com.codename1.k.t;
import com.codename1.w.d_2;
import com.codename1.w.l_2;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DataLogStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The gear's SETTINGS popup over the live chart; each change is stored and sent to the light. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPopupJobTest {

    /** The light answers "OK" until the app has written every line expected (or gives up). */
    static void lightAnswersUntilSent(List<String> expected) throws InterruptedException {
        // Runs at most 60 rounds of 25 ms and stops once every expected line is among those
        // written. Only containment is checked, so order and extra lines don't matter.
        for (int i = 0; i < 60 && !a_2.writtenLines().containsAll(expected); i++) {
            a_2.pushFromLight("OK");
            Thread.sleep(25);
            AppHarness.edt();
        }
        assertTrue(a_2.writtenLines().toString(), a_2.writtenLines().containsAll(expected));
    }

    static void stream(String line) throws InterruptedException {
        assertTrue(a_2.pushFromLight(line));
        // Waits 40 ms, then runs AppHarness.edt, so callers can check form.dataPoint right after.
        Thread.sleep(40);
        AppHarness.edt();
    }

    static com.codename1.f.c popup() {
        List<com.codename1.f.c> open = com.codename1.f.c.showing();
        // Fails unless exactly one popup is showing, so a closed or second popup is caught at
        // every lookup.
        assertEquals(1, open.size());
        assertTrue(open.get(0).toString().contains("title=\"SETTINGS\""));
        return open.get(0);
    }

    /** The button in the row of the label with this text. */
    static d_2 buttonBeside(String label) {
        // Goes up through ak() twice from the label and finds the Button in that container.
        return (d_2) ((com.codename1.w.n) popup().find(label).ak().ak()).find("Button");
    }

    /** Taps the button, types into the dialog it opens and chooses OK. */
    static void enter(d_2 edit, String title, String typed) {
        edit.t();
        AppHarness.edt();
        assertTrue(AppHarness.current().toString().contains(title));
        ((com.codename1.w.ao) AppHarness.current().find("TextField")).typeText(typed);
        AppHarness.tap("OK");
    }

    static void tapInPopup(String text) {
        ((d_2) popup().find(text)).t();
        AppHarness.edt();
    }

    @Test
    public void gearOpensSettingsWhileLoggingGoesOnAndEachChangeIsStoredAndSent() throws Exception {
        a_2.reset();
        AppHarness.launchToMainForm();
        MainForm form = (MainForm) AppHarness.current();
        AppHarness.connect();
        // STREAMRPM:1 must have been written before any data line is streamed.
        lightAnswersUntilSent(Arrays.asList("STREAMRPM:1"));
        stream("D:3000;1000");
        assertEquals(3000, form.dataPoint.r_().getRpm().intValue());

        // The gear opens SETTINGS and becomes a close icon; charting pauses, the log still gets points.
        AppHarness.tap("LogButton");
        d_2 gear = (d_2) form.find("FloatingActionButton");
        gear.t();
        AppHarness.edt();
        popup();
        // The gear's toString must show e5cd while the popup is open and e8b8 once it closes.
        assertTrue(gear.toString(), gear.toString().contains("e5cd"));
        stream("D:3600;1100");
        // The 3600 point leaves form.dataPoint at 3000 while the popup is open.
        assertEquals(3000, form.dataPoint.r_().getRpm().intValue());

        // Every setting shown is changed there.
        a_2.clearWrittenLines();
        String[] rows = {"RPM 1", "RPM 2", "RPM 3", "RPM 4", "SWITCH ON", "SWITCH OFF", "AUTO-LOG START", "AUTO-LOG STOP"};
        String[] rpms = {"2500", "3500", "4500", "5500", "1000", "800", "3000", "2000"};
        for (int i = 0; i < rows.length; i++) {
            l_2 picker = ((com.codename1.w.n) popup().find(rows[i]).ak()).find("Picker");
            ((com.codename1.w.i.k) picker).choose(rpms[i]);
            AppHarness.edt();
        }
        // Choosing in the pickers alone leaves the switch-on value at 0; it takes the 1000 only
        // after SET.
        assertEquals(0, t.b("rpmSwOnRpmInt", -1));
        tapInPopup("SET");
        enter(buttonBeside("BRIGHTNESS: 40"), "BRIGHTNESS", "60");
        assertTrue(popup().toString().contains("BRIGHTNESS: 60"));
        assertTrue(popup().find("Slider").toString().contains("progress=60"));
        enter(buttonBeside("DIMMER MAX: 50"), "DIMMER MAX", "80");
        // 2.5 is accepted and goes out as PPR:25, ten times the value. "two" is not a number and
        // leaves "2.5" stored.
        enter(buttonBeside("PULSES PER REV: 4.0"), "PULSES PER REV", "2.5");
        enter(buttonBeside("PULSES PER REV: 2.5"), "PULSES PER REV", "two");
        assertEquals("2.5", t.b("pulsesPerRev", ""));
        tapInPopup("RPM DEMO: OFF");
        // MODE 1 advances to mode 2 (RPMMODE:2, image mode2-lvl4-bw.png). FORWARD shows REVERSE
        // after the tap, is sent as LIGHTDIR:0 and is stored as lightDirection true.
        tapInPopup("MODE 1");
        tapInPopup("FORWARD");
        String shown = popup().toString();
        assertTrue(shown, shown.contains("RPM DEMO: ON") && shown.contains("mode2-lvl4-bw.png") && shown.contains("\"REVERSE\""));
        // Three more taps go from MODE 2 round to MODE 1, leaving rpmMode 1, with RPMMODE:4 and
        // RPMMODE:1 among the lines sent.
        for (int i = 0; i < 3; i++) {
            tapInPopup("MODE " + (i + 2));
        }
        // Tapping OFF shows level fade ON, stores isLevelFade true and is sent as LVLFADE:0.
        tapInPopup("OFF");
        d_2 level4 = buttonBeside("LEVEL 4 MODE: 0");
        // Four taps take level-4 mode from 0 through 3 and back to 0, so L4MODE:3 and L4MODE:0 are
        // among the lines sent.
        for (int i = 0; i < 4; i++) {
            level4.t();
            AppHarness.edt();
        }
        shown = popup().toString();
        assertTrue(shown, shown.contains("MODE 1") && shown.contains("LEVEL FADE (firmware above 1.8): ON") && shown.contains("LEVEL 4 MODE: 0"));

        // Stored under DeviceSettings' names ...
        String[] names = {"rpm1", "rpm2", "rpm3", "rpm4", "rpmSwOnRpmInt", "rpmSwOffRpmInt", "autoLogStartRpm", "autoLogStopRpm"};
        for (int i = 0; i < names.length; i++) {
            // Names line up by index with rows and rpms, so key i must hold rpms[i] parsed; for
            // example, rpmSwOffRpmInt holds 800.
            assertEquals(names[i], Integer.parseInt(rpms[i]), t.b(names[i], -1));
        }
        assertEquals(60, t.b("brightness", -1));
        assertEquals(80, t.b("npDimmerMax", -1));
        assertEquals(1, t.b("rpmMode", -1));
        assertTrue(t.b("lightDirection", false));
        assertTrue(t.b("isLevelFade", false));
        assertEquals(0, t.b("level4Mode", -1));
        // ... and sent to the light as its lines.
        lightAnswersUntilSent(Arrays.asList("RPM1:2500", "RPM2:3500", "RPM3:4500", "RPM4:5500", "RPMSWON:1000",
                "RPMSWOFF:800", "NPBRIGHTNESS:60", "NPDIMMAX:80", "PPR:25", "RPMDEMO:1", "RPMMODE:2", "LIGHTDIR:0",
                "RPMMODE:4", "RPMMODE:1", "LVLFADE:0", "L4MODE:3", "L4MODE:0"));

        // The close icon closes it and charting goes on; the point streamed meanwhile was logged.
        gear.t();
        AppHarness.edt();
        assertTrue(com.codename1.f.c.showing().isEmpty());
        assertTrue(gear.toString().contains("e8b8"));
        stream("D:3700;1200");
        // After closing, a 3700 point updates form.dataPoint again.
        assertEquals(3700, form.dataPoint.r_().getRpm().intValue());
        List<String> before = Arrays.asList(DataLogStore.dataLogs.r_());
        form.logButton.t();
        AppHarness.edt();
        // The new log is the one name not present before stopping; it must contain the 3600 point
        // streamed while the popup was open.
        String log = Arrays.stream(DataLogStore.dataLogs.r_()).filter(n -> !before.contains(n)).findFirst().get();
        assertTrue(DataLogStore.loadLog(log).values().stream().anyMatch(p -> p.getRpm() == 3600));

        // LOGS and a rotation close it too.
        gear.t();
        // Tapping LOGS with the popup open closes it and restores the gear icon.
        AppHarness.tap("LOGS");
        assertTrue(com.codename1.f.c.showing().isEmpty());
        assertTrue(gear.toString().contains("e8b8"));
        AppHarness.tap("EXIT");
        gear.t();
        AppHarness.edt();
        popup();
        // An orientation change with the popup open closes it, and the 3800 point then updates
        // form.dataPoint.
        com.codename1.w.q.c().orientationChanged();
        AppHarness.edt();
        assertTrue(com.codename1.f.c.showing().isEmpty());
        stream("D:3800;1300");
        assertEquals(3800, form.dataPoint.r_().getRpm().intValue());
    }
}
