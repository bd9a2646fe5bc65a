/*
 * Drives the main form through a simulated light connection to check data logging. REC only works
 * once connected, and a running recording alternates the log button between two styles. AUTO
 * starts and stops logs from incoming rpm lines, and a dropped link ends the recording and stores
 * it. The helpers push light lines and accelerometer samples, each followed by AppHarness.edt.
 * newLog finds the single log added since its last call by comparing against the names kept in
 * logs, so it must be called once after each recording, in order.
 */
package com.norvera.rpcontrol.chart;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.codename1.c.a_2;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** REC while connected and its blinking button, AUTO start/stop, a disconnect stops the log. */
@RunWith(RobolectricTestRunner.class)
public class RecordLogJobTest {
    private MainForm form;
    /**
     * Names of every log already accounted for. It is seeded with the logs present at launch, so
     * newLog can tell which single log a recording added.
     */
    private final Set<String> logs = new HashSet<>();

    /**
     * Pushes the lines in order, requires each push to return true, and runs AppHarness.edt after
     * every line, so each line is handled before the next is pushed.
     */
    private static void light(String... lines) {
        for (String line : lines) {
            assertTrue(a_2.pushFromLight(line));
            AppHarness.edt();
        }
    }

    /**
     * Hands one accelerometer reading, stamped with the current nano time, to every listener on
     * Robolectric's shadow SensorManager.
     */
    private static void accel(float x, float y, float z) {
        SensorManager m = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(m).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setTimestamp(System.nanoTime())
                .setSensor(m.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
        AppHarness.edt();
    }

    private String uiid() {
        // Keeps the text after "uiid=" up to the next whitespace, so "...uiid=LogButtonAlt
        // enabled" gives "LogButtonAlt". If there is no "uiid=", the whole string comes back
        // unchanged.
        return form.logButton.toString().replaceAll(".*uiid=(\\S+).*", "$1");
    }

    /** The one log stored since the last call, named from the clock at its start: markers -1..-4 hold
     *  the limits 3100..3400, then the points given as key, rpm pairs. */
    private Hashtable<Long, DataPoint> newLog(long startedAt, long... points) {
        // The stored names minus those already seen must be exactly one, and the message lists
        // them if a recording added none or several.
        Set<String> added = new HashSet<>(Arrays.asList(DataLogStore.dataLogs.r_()));
        added.removeAll(logs);
        assertEquals(added.toString(), 1, added.size());
        String name = added.iterator().next();
        logs.add(name);
        SimpleDateFormat clock = new SimpleDateFormat("MM-dd-yyyy_HH_mm_ss");
        // The name is the start time to the second. The second format allows the clock to tick
        // over between reading the time and the app naming the log: started at 12:00:00.600, the
        // name may read 12_00_01.
        assertTrue(name, name.equals(clock.format(new Date(startedAt))) || name.equals(clock.format(new Date(startedAt + 999))));
        Hashtable<Long, DataPoint> log = DataLogStore.loadLog(name);
        // Four markers plus one entry per key/rpm pair, so two pairs (four longs) give six
        // entries.
        assertEquals(log.toString(), 4 + points.length / 2, log.size());
        for (int i = 1; i <= 4; i++) {
            // Marker -i holds 3000 + 100*i, so -1 holds 3100 and -4 holds 3400, matching the
            // limits set in the test.
            assertEquals(log.toString(), 3000 + 100 * i, log.get((long) -i).getRpm().intValue());
        }
        for (int i = 0; i < points.length; i += 2) {
            assertEquals(log.toString(), points[i + 1], log.get(points[i]).getRpm().intValue());
        }
        return log;
    }

    @Test
    public void recordsWhileConnectedByRecAndAutoAndStopsOnDisconnect() throws Exception {
        a_2.reset();
        AppHarness.launchToMainForm();
        form = (MainForm) AppHarness.current();
        // Logs that already exist at launch are recorded so newLog ignores them.
        logs.addAll(Arrays.asList(DataLogStore.dataLogs.r_()));
        assertTrue("REC only while connected: " + form.logButton, form.logButton.toString().contains("disabled"));
        AppHarness.connect();
        assertFalse(form.logButton.toString(), form.logButton.toString().contains("disabled"));
        DeviceSettings s = DeviceSettings.getInstance();
        // These limits must be set before the first REC, because newLog expects them in markers
        // -1..-4 of every log below.
        s.rpm1Limit.a(3100);
        s.rpm2Limit.a(3200);
        s.rpm3Limit.a(3300);
        s.rpm4Limit.a(3400);
        // phone upright: gravity on y; then a sample with sideways and forward parts
        accel(0f, 9.81f, 0f);
        ((AccelerometerChart) form.find("AccelChart")).recalibrateButton.t();
        // After recalibrating on pure gravity, 1.962 and 4.905 are 0.2 and 0.5 of 9.81. The point
        // at 250 must hold -0.2 and 0.5, so the sideways part is stored with its sign reversed.
        accel(1.962f, 9.81f, 4.905f);

        // REC: markers -1..-4 with the limits, each point under its time since the start
        light("D:1500;10000");
        // Read just before the tap so newLog can match the log name, which carries the start to
        // the second.
        long started = System.currentTimeMillis();
        AppHarness.tap("REC");
        assertTrue(DataLogStore.isRecording());
        light("D:2500;10250", "D:2600;10500");
        Set<String> seen = new HashSet<>();
        // Samples the button style every 40 ms for 1.7 s. Exactly LogButton and LogButtonAlt must
        // both turn up while recording.
        for (long end = System.currentTimeMillis() + 1700; System.currentTimeMillis() < end; Thread.sleep(40)) {
            AppHarness.edt();
            seen.add(uiid());
        }
        assertEquals(new HashSet<>(Arrays.asList("LogButton", "LogButtonAlt")), seen);
        AppHarness.tap("REC");
        assertFalse(DataLogStore.isRecording());
        assertFalse("blinking stopped", form.logTimer.isRunning());
        assertEquals("LogButton", uiid());
        DataPoint p = newLog(started, 250, 2500, 500, 2600).get(250L);
        assertEquals(-0.2f, p.getXAccel(), 0.01f);
        assertEquals(0.5f, p.getYAccel(), 0.01f);

        // AUTO (stored): a point at the start rpm starts a log, one below the stop rpm ends it
        Thread.sleep(1000);
        s.autoLogStartRpm.a(3000);
        s.autoLogStopRpm.a(3000);
        AppHarness.tap("AUTO");
        assertTrue(com.codename1.k.t.b("isAutoLoggingOn", false));
        // With stop equal to start, even 3500 must not start a log. Once stop drops to 2000, 2900
        // is still under the 3000 start and starts nothing.
        light("D:3500;19900");
        assertFalse("stop rpm must be below start", DataLogStore.isRecording());
        s.autoLogStopRpm.a(2000);
        light("D:2900;20000");
        assertFalse(DataLogStore.isRecording());
        started = System.currentTimeMillis();
        // The starting line is kept: 20100 minus the previous line's 20000 gives key 100.
        light("D:3000;20100");
        assertTrue(DataLogStore.isRecording());
        assertTrue(form.logTimer.isRunning());
        // 2000 equals the stop rpm and is kept under 200. Only 1999, below it, ends the log and is
        // not stored, so the log has six entries.
        light("D:2000;20200", "D:1999;20300");
        assertFalse(DataLogStore.isRecording());
        assertFalse(form.logTimer.isRunning());
        newLog(started, 100, 3000, 200, 2000);
        AppHarness.tap("AUTO");
        assertFalse(com.codename1.k.t.b("isAutoLoggingOn", true));
        // With AUTO off, a line above the start rpm starts nothing. Its time 20400 still becomes
        // the zero for the next REC, so 3600 at 20500 is stored under 100.
        light("D:3500;20400");
        assertFalse(DataLogStore.isRecording());

        // a disconnect stops and stores the log, the blinking, and REC
        Thread.sleep(1000);
        started = System.currentTimeMillis();
        AppHarness.tap("REC");
        light("D:3600;20500");
        a_2.dropLink();
        // Polls every 10 ms until connected.r_() returns false, and fails if that takes more than
        // 3 s.
        for (long end = System.currentTimeMillis() + 3000; BTConnection.getInstance().connected.r_(); Thread.sleep(10)) {
            assertTrue("disconnecting", System.currentTimeMillis() < end);
            AppHarness.edt();
        }
        assertFalse(DataLogStore.isRecording());
        assertFalse("blinking stopped", form.logTimer.isRunning());
        assertEquals("LogButton", uiid());
        assertTrue(form.logButton.toString(), form.logButton.toString().contains("disabled"));
        // The log is stored although REC was never tapped a second time.
        newLog(started, 100, 3600);
    }
}
