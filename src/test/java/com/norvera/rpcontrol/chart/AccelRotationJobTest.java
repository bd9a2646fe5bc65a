/*
 * Exercises the accelerometer panel of the main form. Its status text and recalibrate button
 * follow the connection. Calibration waits for enough sideways motion, the dot offset scales with
 * the chosen range, and the range button cycles through six levels and stores each one. Rotating
 * the device then lays the form out again. Sensor samples go in through Robolectric's shadowed
 * SensorManager, and the EDT is pumped after each one so the panel has updated before its text is
 * read.
 */
package com.norvera.rpcontrol.chart;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.codename1.c.a_2;
import com.codename1.w.q;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The accelerometer panel (status, calibrate, dot, G label, range) and rotation. */
@RunWith(RobolectricTestRunner.class)
public class AccelRotationJobTest {
    private MainForm form;
    private AccelerometerChart panel;

    /**
     * Values are in m/s², so 9.81 is 1 g. The event goes to every registered listener for the
     * default accelerometer.
     */
    private static void accel(float x, float y, float z) {
        SensorManager m = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(m).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setTimestamp(System.nanoTime())
                .setSensor(m.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
        AppHarness.edt();
    }

    /**
     * Connects by tapping CONNECT, or drops the link with a_2.dropLink(). It then polls up to 300
     * times at 10 ms, about 3 s, until the connected flag matches, and asserts it matches.
     */
    private static void connected(boolean on) throws InterruptedException {
        if (on) {
            AppHarness.tap("CONNECT");
        } else {
            a_2.dropLink();
        }
        for (int i = 0; i < 300 && BTConnection.getInstance().connected.r_() != on; i++) {
            Thread.sleep(10);
            AppHarness.edt();
        }
        assertEquals(on, BTConnection.getInstance().connected.r_());
    }

    /**
     * Matching is by substring on the panel's toString. Callers therefore pass quoted text, so
     * that "1G" matches a label's whole text and not the tail of "0.50G" or similar.
     */
    private void assertPanel(String... shown) {
        for (String s : shown) {
            assertTrue(s + " in " + panel, panel.toString().contains(s));
        }
    }

    /** Dot offsets in px for x/y in g at the panel's full-scale range. */
    private void assertDot(float x, float y, float scale) {
        // The expected offset is the reading as a fraction of full scale times half of panel.V(),
        // within half a pixel. For example, -0.2 g at a 0.75 g scale with V() of 300 gives
        // -0.2/0.75*150 = -40 px.
        assertTrue(panel.V() > 0);
        assertEquals(x / scale * panel.V() / 2f, panel.xOffset, 0.5f);
        assertEquals(y / scale * panel.V() / 2f, panel.yOffset, 0.5f);
    }

    /** Rotates and checks the layout for the new orientation. */
    private void rotate(String qualifier, String texts, String grid, String split, boolean gShown, String padding) {
        RuntimeEnvironment.setQualifiers(qualifier);
        q.c().orientationChanged();
        AppHarness.edt();
        String shown = form.toString();
        for (String s : new String[]{texts, grid, split}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // gShown is compared with whether form.find("ACCEL: ").ak() renders as hidden. Landscape
        // expects the G label visible, portrait expects it hidden.
        assertEquals(shown, gShown, !form.find("ACCEL: ").ak().toString().contains("hidden"));
        assertTrue(form.O().toString(), form.O().toString().contains(padding));
    }

    @Test
    public void accelerometerPanelCalibratesMovesDotCyclesRangeAndRotationRelaysOut() throws Exception {
        ShadowBuild.setModel("Pixel X");
        a_2.reset();
        AppHarness.launchToMainForm();
        form = (MainForm) AppHarness.current();
        panel = (AccelerometerChart) form.find("AccelChart");
        // With no connection yet the panel asks for one and the recalibrate button is disabled.
        // After a drop the text changes to "Connect to enable".
        assertPanel("\"Must be connected\"");
        assertTrue(panel.recalibrateButton.toString().contains("disabled"));
        connected(true);
        assertFalse(panel.recalibrateButton.toString().contains("disabled"));
        connected(false);
        assertPanel("\"Connect to enable\"");
        assertTrue(panel.recalibrateButton.toString().contains("disabled"));
        connected(true);

        // Calibrating before the first sample waits too.
        panel.recalibrateButton.t();
        AppHarness.edt();
        assertPanel("\"Waiting for motion\"");
        // Phone upright (gravity on y); calibrate waits for a sample with > 0.3 g across the car.
        accel(0f, 9.81f, 0f);
        panel.recalibrateButton.t();
        AppHarness.edt();
        assertPanel("\"Waiting for motion\"");
        // 0.981 m/s² across the car is 0.1 g, below the 0.3 g threshold. The panel keeps waiting
        // and the dot stays at the centre.
        accel(0.981f, 9.81f, 0f);
        assertPanel("\"Waiting for motion\"");
        assertDot(0f, 0f, 0.75f);
        // z of 4.905 m/s² is 0.5 g, above 0.3 g, so this sample ends the wait.
        accel(0f, 9.81f, 4.905f);
        assertFalse(panel.toString().contains("Waiting for motion"));
        // x 1.962 is 0.2 g and z 2.4525 is 0.25 g. The dot is expected at (-0.2, 0.25) g, so the x
        // reading is drawn with the opposite sign.
        accel(1.962f, 9.81f, 2.4525f);
        assertDot(-0.2f, 0.25f, 0.75f);
        assertTrue(a_2.pushFromLight("D:3000;1000"));
        AppHarness.edt();
        // The G label shows the magnitude, sqrt(0.2² + 0.25²) = sqrt(0.1025) ≈ 0.32. The test
        // checks it after a D: line arrives.
        assertTrue(form.find("ACCEL: ").ak().toString(), form.find("ACCEL: ").ak().toString().contains("\"0.32G\""));

        // The range button cycles 1..6 and back, storing each choice; a new chart opens on it.
        String[] ranges = {"\"1G\"", "\"0.50G\"", "\"1.50G\"", "\"0.75G\"", "\"2G\"", "\"1G\"", "\"4G\"", "\"2G\"",
                "\"6G\"", "\"3G\"", "\"0.75G\"", "\"0.38G\"", "\"1G\"", "\"0.50G\"", "\"1.50G\"", "\"0.75G\""};
        // i % 6 + 1 is the button's current level. After the tap it shows (i + 1) % 6 + 1, with
        // the pair ranges[2i], ranges[2i + 1], and accelLevel stores (i + 1) % 6. For example, i =
        // 0 taps "1", which shows "2" with 1G/0.50G and stores 1. Level 6 wraps to 1 with
        // 0.75G/0.38G, and the eight taps end on level 3, stored as 2.
        for (int i = 0; i < 8; i++) {
            String level = "\"" + (i % 6 + 1) + "\"";
            com.codename1.w.d_2 range = (com.codename1.w.d_2) panel.find(level.replace("\"", ""));
            assertNotNull(level + " in " + panel, range);
            range.t();
            AppHarness.edt();
            assertPanel("\"" + ((i + 1) % 6 + 1) + "\"", ranges[2 * i], ranges[2 * i + 1]);
            assertEquals((i + 1) % 6, com.codename1.k.t.b("accelLevel", -1));
        }
        accel(1.962f, 9.81f, 2.4525f);
        // The same sample at a 1.5 G full scale, level 3, must move the dot half as far as it did
        // at 0.75 G.
        assertDot(-0.2f, 0.25f, 1.5f);
        // A chart built afresh must open on the stored level 3 and its labels.
        panel = new AccelerometerChart(form.tracker);
        assertPanel("\"3\"", "\"1.50G\"", "\"0.75G\"");

        // Rotation closes an open SETTINGS popup and lays the form out for the new orientation.
        int notch = q.c().a(4.5f);
        // In portrait the padding is notch on the first two sides and zero on the others. The
        // landscape check expects it on the last two instead.
        assertTrue(form.O().toString(), form.O().toString().contains("padding=" + notch + "," + notch + ",0,0"));
        ((com.codename1.w.d_2) form.find("FloatingActionButton")).t();
        AppHarness.edt();
        // Exactly one popup is open before the rotation, so the empty check afterwards shows that
        // the rotation closed it.
        assertEquals(1, com.codename1.f.c.showing().size());
        rotate("+land", "CheckBox[\"\" icon=material-e061", "GridLayout(3x1)", "width=67%", true, "padding=0,0," + notch + "," + notch);
        assertTrue(com.codename1.f.c.showing().isEmpty());
        assertTrue(form.find("FloatingActionButton").toString().contains("e8b8"));
        assertTrue(form.toString().contains("width=33%"));
        // Back in portrait the checkboxes carry text again, the grid is 1x3, and the G label is
        // hidden.
        rotate("+port", "CheckBox[\"REC\"", "GridLayout(1x3)", "width=100%", false, "padding=" + notch + "," + notch + ",0,0");
        assertTrue(form.toString().contains("CheckBox[\"AUTO\"") && form.toString().contains("Button[\"LOGS\"")
                && form.toString().contains("width=0%"));
    }
}
