/*
 * Drives one user path under Robolectric through AppHarness: open LOGS, open the Sample Log, and
 * check the chart form it builds. The checks cover the waiting dialog, the plotted points against
 * the stored log, the stats table and its toggle and help, the Share output, and the return to the
 * same LOGS dialog. openLog is static and is reused by ChartPlaybackJobTest.
 */
package com.norvera.rpcontrol;

import android.content.Intent;
import android.net.Uri;

import com.codename1.w.d_2;
import com.codename1.w.n;
import com.codename1.w.q;
import com.codename1.w.u;
import com.norvera.rpcontrol.chart.ChartForm;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Opening the Sample Log from LOGS: chart, stats table and its help, Share, EXIT. */
@RunWith(RobolectricTestRunner.class)
public class ChartJobTest {

    /** Taps a log's name in the LOGS dialog; returns what showed while the chart was built. */
    static String openLog(String name) {
        // find matches text, name or UIID, so the log's name locates its button in the dialog.
        d_2 log = (d_2) AppHarness.current().find(name);
        assertNotNull(name + " in " + AppHarness.current(), log);
        // A one-element array lets the queued lambda hand the form it saw back to this method.
        String[] seen = new String[1];
        // queued together so the check runs inside the waiting dialog, before the chart is built
        q.c().a(() -> {
            q.c().a(log::t);
            q.c().a(() -> seen[0] = String.valueOf(q.c().y()));
        });
        // A single flush runs the tap, then the check queued right after it, then whatever the tap
        // queued.
        AppHarness.edt();
        return seen[0];
    }

    @Test
    public void sampleLogShowsChartStatsAndShares() throws Exception {
        AppHarness.launchToMainForm();
        AppHarness.tap("LOGS");
        u logs = AppHarness.current();
        String waiting = openLog("Sample Log");
        // The expected text is quoted because labels appear quoted in a form's toString.
        assertTrue(waiting, waiting.startsWith("Dialog[") && waiting.contains(
                "\"Building the chart - this may take a while if the log is long...\""));
        assertTrue(AppHarness.current() instanceof ChartForm);
        ChartForm form = (ChartForm) AppHarness.current();
        String shown = form.toString();
        for (String part : new String[]{"\"PLAYBACK\"", "\"G's: \"", "\" -- \"", "AccelerometerChart[", "\"SHOW STATS\""}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        d_2 play = (d_2) form.find("PLAYBACK");
        // Before any playback, the light beside PLAYBACK is expected to show nolights.png.
        assertTrue(play.ak().find("").bb().toString().contains("bgImage=nolights.png("));

        // every sample plotted at (key + 1) / 1000 s with its rpm
        Hashtable<Long, DataPoint> log = DataLogStore.loadLog("Sample Log");
        List<double[]> plotted = ((com.codename1.d.a_2) form.find("ChartComponent")).getChart().getDataset()
                .getSeriesAt(0).points();
        int samples = 0;
        for (Long key : log.keySet()) {
            // Negative keys are the log's level markers, not samples, so they are neither counted
            // nor looked for among the points.
            if (key >= 0) {
                samples++;
                boolean found = false;
                for (double[] p : plotted) {
                    // For example, key 5050 must appear as x = 5.051 with that sample's rpm as y.
                    // The search scans every point, so the order of points does not matter.
                    found |= p[0] == (key + 1) / 1000.0 && p[1] == log.get(key).getRpm();
                }
                assertTrue("sample " + key, found);
            }
        }
        // Exactly 101 non-negative keys; the markers are excluded.
        assertEquals(101, samples);
        // the time axis reaches the last sample, 5050 ms
        assertEquals(5.051, ((com.codename1.d.a_2) form.find("ChartComponent")).getChart().getRenderer().getXAxisMax(), 1e-9);

        // stats: one row per gear, times cut to 4 characters
        com.codename1.w.j.d table = (com.codename1.w.j.d) form.find("Table");
        // The header is rows[0], so rows[r] is matched against table row r - 1.
        String[][] rows = {
                {"Gr", "Sft R", "Avg R/s", "Sft Tm", "Sft R/s", "Gr Tm", "Lvl 4", "Max G"},
                {"1", "6716", "6351", "0.95", "20", "0.9", "5000", "1.01"},
                {"2", "6716", "6624", "0.95", "20", "0.85", "5000", "1.01"},
                {"3", "6716", "6624", "0.5", "20", "0.85", "5000", "1.01"}};
        // The header is not counted, leaving one model row per gear.
        assertEquals(3, table.getModel().getRowCount());
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 8; c++) {
                // For r = 0 this reads row -1, which the test expects to be the header.
                String cell = table.cellAt(r - 1, c).toString();
                // Only the start of each cell's text is compared, so the label's other properties
                // may differ.
                assertTrue(cell, cell.startsWith("Label[\"" + rows[r][c] + "\""));
            }
        }

        // SHOW STATS / HIDE STATS
        n stats = table.ak().ak();
        // The stats area's flag is expected to flip on SHOW STATS and flip back on HIDE STATS.
        // SHOW STATS can be found again afterwards, so the button's text toggles.
        assertTrue(stats.bN());
        AppHarness.tap("SHOW STATS");
        assertFalse(stats.bN());
        AppHarness.tap("HIDE STATS");
        assertTrue(stats.bN());
        assertNotNull(form.find("SHOW STATS"));

        // the help button opens PERFORMANCE STATS; OK closes it
        ((d_2) stats.find("")).t();
        AppHarness.edt();
        String help = AppHarness.current().toString();
        assertTrue(help, help.contains("title=\"PERFORMANCE STATS\"") && help.contains("Sft Tm = time spent shifting"));
        AppHarness.tap("OK");
        // assertSame: closing the help must return to this form instance, not a rebuilt one.
        assertSame(form, AppHarness.current());

        // Share writes "<log name>.png" to the home folder and shares it
        AppHarness.tap("ChartLog");
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Sample Log.png");
        // ImageIO.read returns null when no reader recognises the file, so this proves a readable
        // image was written.
        assertNotNull(javax.imageio.ImageIO.read(png));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Canonical paths make two spellings of the same file compare equal.
        assertEquals(png.getCanonicalPath(), new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getCanonicalPath());

        AppHarness.tap("EXIT");
        // EXIT must return to the very LOGS dialog captured earlier.
        assertSame(logs, AppHarness.current());
    }
}
