package com.norvera.rpcontrol.chart;

import android.content.Intent;
import android.net.Uri;

import com.codename1.c.a_2;
import com.codename1.w.l_2;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** D: points reach the live chart, the RPM label and the light's level image; the time axis; reset; Share. */
@RunWith(RobolectricTestRunner.class)
public class LiveChartJobTest {
    private MainForm form;
    private l_2 rpmLabel;

    private static void light(String... lines) {
        for (String line : lines) {
            assertTrue(a_2.pushFromLight(line));
            AppHarness.edt();
        }
    }

    private com.codename1.d.e.c chart() {
        return ((com.codename1.d.a_2) form.liveChart.find("ChartComponent")).getChart();
    }

    /** The chart's points after the seed at (0.001, 0.001) that a reset leaves. */
    private List<double[]> points() {
        return chart().getDataset().getSeriesAt(0).points();
    }

    /** Sends a point; checks the level image, the RPM label's text and whether it is red. */
    private void point(String line, String image, String label, boolean red) {
        light(line);
        String shown = form.find("RpmIndicator").bb().toString();
        assertTrue(line + ": " + shown, shown.contains("bgImage=" + image + "("));
        assertTrue(line + ": " + rpmLabel, rpmLabel.toString().contains("\"" + label + "\""));
        assertTrue(line + ": " + rpmLabel.bb(), rpmLabel.bb().toString().contains("fg=" + (red ? "ff0000" : "ffffff")));
    }

    @Test
    public void pointsReachChartLabelAndLevelImageResetAndShare() throws Exception {
        a_2.reset();
        org.robolectric.android.controller.ActivityController<?> app = AppHarness.launchToMainForm();
        form = (MainForm) AppHarness.current();
        rpmLabel = form.find(" -- ");
        AppHarness.connect();
        DeviceSettings s = DeviceSettings.getInstance();
        assertEquals("TP-1", s.slType.r_());
        assertEquals(2000, s.rpm1Limit.r_().intValue());
        assertEquals(5000, s.rpm4Limit.r_().intValue());

        // Levels at limits 2000..5000 (TP-1, mode 1, forward); the label only after 175 ms.
        point("D:1500;5000", "nolights.png", " -- ", false);
        point("D:2500;5120", "mode1-lvl1-fw.png", " -- ", false);
        point("D:3500;5200", "mode1-lvl2-fw.png", "3500", false);
        point("D:4500;5300", "mode1-lvl3-fw.png", "3500", false);
        point("D:5500;5375", "mode1-lvl4-fw.png", "3500", true);
        point("D:5000;5400", "mode1-lvl3-fw.png", "5000", false);
        List<double[]> p = points();
        assertEquals(7, p.size());
        assertArrayEquals(new double[]{0.001, 1500}, p.get(1), 1e-9);
        assertArrayEquals(new double[]{0.376, 5500}, p.get(5), 1e-9);
        assertEquals(6500, chart().getRenderer().getYAxisMax(), 0);

        // A multi-stage light (MN:TP-2) redraws at once with its own images.
        light("MN:TP-2");
        assertTrue(form.find("RpmIndicator").bb().toString().contains("ms-lvl3.png"));
        point("D:5600;5600", "ms-lvl4.png", "5600", true);
        point("D:1000;5800", "ms-nolights.png", "1000", false);

        // A direction change shows level 1 of the mode in the new direction.
        s.rpmMode.a(3);
        s.lightDirection.a(true);
        AppHarness.edt();
        assertTrue(form.find("RpmIndicator").bb().toString().contains("mode3-lvl1-bw.png"));
        light("MN:TP-1");
        point("D:4100;6000", "mode3-lvl3-bw.png", "4100", false);

        // Reset clears the chart; the next point is time 0, its label waits 175 ms again.
        ((com.codename1.w.d_2) form.liveChart.find("Button")).t();
        AppHarness.edt();
        assertEquals(1, points().size());
        assertEquals(8000, chart().getRenderer().getYAxisMax(), 0);
        point("D:3000;9000", "mode3-lvl1-bw.png", "4100", false);
        point("D:3100;9500", "mode3-lvl2-bw.png", "3100", false);
        assertArrayEquals(new double[]{0.001, 3000}, points().get(1), 1e-9);
        assertArrayEquals(new double[]{0.501, 3100}, points().get(2), 1e-9);

        // Past 300 points the oldest go, and the x axis starts at the oldest kept.
        for (int i = 0; i < 305; i++) {
            assertTrue(a_2.pushFromLight("D:" + (2000 + i) + ";" + (10000 + i * 10)));
        }
        AppHarness.edt();
        p = points();
        assertEquals(300, p.size());
        assertArrayEquals(new double[]{1.051, 2005}, p.get(0), 1e-9);
        assertArrayEquals(new double[]{4.041, 2304}, p.get(299), 1e-9);
        assertEquals(1.051, chart().getRenderer().getXAxisMin(), 1e-9);
        assertEquals(3304, chart().getRenderer().getYAxisMax(), 0);
        assertEquals(10, chart().getRenderer().getXAxisMax(), 0);

        // Past 10 s the x axis ends at the newest point.
        for (int i = 0; i < 301; i++) {
            assertTrue(a_2.pushFromLight("D:3000;" + (20000 + i * 50)));
        }
        AppHarness.edt();
        assertEquals(11.051, chart().getRenderer().getXAxisMin(), 1e-9);
        assertEquals(26.001, chart().getRenderer().getXAxisMax(), 1e-9);

        // Share writes LIVE CHART.png to the home folder and shares it as image/png.
        ((com.codename1.w.d_2) form.liveChart.find("Share Chart")).t();
        AppHarness.edt();
        Intent share = shadowOf((android.app.Activity) app.get()).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        File png = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(com.codename1.k.j.a().b() + "LIVE CHART.png"), png);
        java.awt.image.BufferedImage image = ImageIO.read(png);
        int red = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                red += (image.getRGB(x, y) & 0xffffff) == 0xff0000 ? 1 : 0;
            }
        }
        assertTrue("RPM line in the PNG", red > 0);

        // Reset starts the x axis at 0..10 s again.
        ((com.codename1.w.d_2) form.liveChart.find("Button")).t();
        AppHarness.edt();
        assertEquals(0, chart().getRenderer().getXAxisMin(), 0);
        assertEquals(10, chart().getRenderer().getXAxisMax(), 0);
    }
}
