package com.norvera.rpcontrol;

import com.codename1.w.d_2;
import com.codename1.w.l_2;
import com.codename1.w.q;
import com.codename1.w.u;
import com.codename1.w.z;
import com.norvera.rpcontrol.chart.AccelerometerChart;
import com.norvera.rpcontrol.chart.ChartForm;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.List;

import static org.junit.Assert.*;

/** Logs without sessions (one never got a sample) open without a table; PLAYBACK; a three-level light; rotation; a log too big to plot. */
@RunWith(RobolectricTestRunner.class)
public class ChartPlaybackJobTest {

    private static Hashtable<Long, DataPoint> markers() {
        Hashtable<Long, DataPoint> log = new Hashtable<>();
        for (long level = 1; level <= 4; level++) {
            log.put(-level, new DataPoint(-level, (int) (500 + 500 * level), 0f, 0f)); // 1000 .. 2500
        }
        return log;
    }

    private static float offset(AccelerometerChart chart, String name) throws Exception {
        Field f = AccelerometerChart.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Float) f.get(chart);
    }

    private static List<double[]> rpmPoints(u form) {
        return ((com.codename1.d.a_2) form.find("ChartComponent")).getChart().getDataset().getSeriesAt(0).points();
    }

    @Test
    public void logsWithoutSessionsPlayBackAndRotate() throws Exception {
        AppHarness.launchToMainForm();
        // a recording stopped before any sample came in: the markers alone
        DataLogStore.saveLog("Idle", markers());
        Hashtable<Long, DataPoint> run = markers();
        float[][] samples = {{100, 1200, .3f, 0}, {200, 1700, .9f, .8f}, {300, 2100, 0, .2f}, {400, 2200, .3f, .4f}};
        for (float[] s : samples) {
            run.put((long) s[0], new DataPoint((long) s[0], (int) s[1], s[2], s[3]));
        }
        DataLogStore.saveLog("Run B", run);
        // a light with three levels: no key -4
        Hashtable<Long, DataPoint> three = markers();
        three.remove(-4L);
        three.put(50L, new DataPoint(50L, 2600, 0f, 0f));
        DataLogStore.saveLog("Three", three);
        Hashtable<Long, DataPoint> big = markers();
        for (long key = 0; key <= 1000; key++) {
            big.put(key, new DataPoint(key, 2000, 0f, 0f));
        }
        DataLogStore.saveLog("Big", big);
        AppHarness.tap("LOGS");
        u logs = AppHarness.current();

        ChartJobTest.openLog("Idle");
        assertTrue(AppHarness.current().toString(), AppHarness.current() instanceof ChartForm);
        assertNull(AppHarness.current().find("Table"));
        // PLAYBACK has no samples to play (the button's listeners run as a tap runs them)
        java.lang.reflect.Method fire = d_2.class.getDeclaredMethod("fireAction");
        fire.setAccessible(true);
        assertNull(AppHarness.thrownOnEdt(() -> fire.invoke(AppHarness.current().find("PLAYBACK"))));
        AppHarness.tap("EXIT");
        // 2600 rpm is past level 3 (2000) and shows level 3
        ChartJobTest.openLog("Three");
        AppHarness.tap("PLAYBACK");
        Thread.sleep(150);
        AppHarness.edt();
        assertTrue(AppHarness.current().find("PLAYBACK").ak().find("").bb().toString().contains("bgImage=mode1-lvl3-fw.png("));
        AppHarness.tap("EXIT");
        ChartJobTest.openLog("Run B");
        ChartForm form = (ChartForm) AppHarness.current();
        assertNull(form.find("Table"));
        assertNull(form.find("SHOW STATS"));

        // PLAYBACK replays at the recorded spacing; PLAYBACK again, while the first sample waits
        // on the EDT, starts over without it
        d_2 play = (d_2) form.find("PLAYBACK");
        z lights = (z) play.ak().find("");
        AppHarness.tap("PLAYBACK");
        q.c().a(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            play.t();
        });
        Thread.sleep(150);
        int[] seen = {0};
        q.c().a(() -> seen[0] = rpmPoints(form).size());
        AppHarness.edt();
        assertEquals(1, seen[0]);
        Thread.sleep(700);
        AppHarness.edt();
        List<double[]> points = rpmPoints(form);
        assertEquals(samples.length + 1, points.size());
        for (int i = 0; i < samples.length; i++) {
            assertArrayEquals(new double[]{((long) samples[i][0] + 1) / 1000.0, samples[i][1]}, points.get(i + 1), 1e-9);
        }
        // 2200 rpm is level 3 against the log's own markers (2000 / 2500)
        assertTrue(lights.bb().toString(), lights.bb().toString().contains("bgImage=mode1-lvl3-fw.png("));
        // the last sample (0.3, 0.4) gives 0.5 G; the peak 1.2 G picks the 1.5 G range
        assertTrue(form.find("G's: ").ak().toString().contains("Label[\"0.5\""));
        AccelerometerChart accel = (AccelerometerChart) form.find("AccelChart");
        assertNotNull(accel.find("1.50G"));
        assertNotNull(accel.find("0.75G"));
        assertEquals(.3f / 1.5f * accel.V() / 2f, offset(accel, "xOffset"), 1e-3);
        assertEquals(.4f / 1.5f * accel.V() / 2f, offset(accel, "yOffset"), 1e-3);

        // rotation lays the chart form out for landscape: 66 / 34 columns
        assertTrue(q.c().R());
        l_2 rpmChart = form.find("ChartContainer");
        assertTrue(rpmChart.ak().toString().contains("cell(1,0) width=100%: ChartPanel"));
        RuntimeEnvironment.setQualifiers("+land");
        q.c().orientationChanged();
        AppHarness.edt();
        assertFalse(q.c().R());
        String layout = rpmChart.ak().toString();
        assertTrue(layout, layout.contains("cell(0,0) width=66%") && layout.contains("cell(0,1) width=34%")
                && layout.contains("cell(1,0) width=66%: ChartPanel") && layout.contains("cell(1,1) width=34%: AccelerometerChart"));

        AppHarness.tap("EXIT");
        assertSame(logs, AppHarness.current());

        // past 1000 points it asks first; E-mail it sends the log instead of plotting it
        ChartJobTest.openLog("Big");
        assertTrue(AppHarness.current().toString().contains("Plotting this much data may take time"));
        AppHarness.tap("E-mail it");
        assertTrue(AppHarness.current().toString().contains("\"E-mail address to send log to:\""));
    }
}
