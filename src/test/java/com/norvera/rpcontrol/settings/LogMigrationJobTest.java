/*
 * Stores three logs under tppo_ keys and one rpm profile before the app launches, then checks what
 * the launch did. It sets areLogsUpdated and turns the all-Integer log into DataPoint entries with
 * the same keys, times and rpms and zero acceleration. The mixed log, the cut log and the profile
 * come through unchanged. The cut log is its stored file truncated to 20 bytes; its CSV export
 * holds only the two header lines.
 */
package com.norvera.rpcontrol.settings;

import com.norvera.rpcontrol.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;

import static org.junit.Assert.*;

/** The first start turns logs stored with Integer values into DataPoint logs, same names. */
@RunWith(RobolectricTestRunner.class)
public class LogMigrationJobTest {
    @Test
    public void firstStartMigratesIntegerLogsOnly() throws Exception {
        Hashtable<Long, Integer> old = new Hashtable<>();
        old.put(-1L, 3000);
        old.put(-4L, 6000);
        old.put(50L, 2500);
        old.put(100L, 2600);
        com.codename1.k.u.a().a("tppo_Old run", old);
        Hashtable<Integer, Integer> profile = new Hashtable<>();
        profile.put(1, 2000);
        com.codename1.k.u.a().a("rpmSetting_Street", profile);
        // A log holding an entry that is no Integer stays as it is, whatever comes after it.
        Hashtable<Long, Object> mixed = new Hashtable<>();
        mixed.put(-1L, 3000);
        mixed.put(10L, "2500");
        // Eight Integer entries, keys 20..90, follow the String at key 10.
        for (long key = 20; key < 100; key += 10) {
            mixed.put(key, 2600);
        }
        com.codename1.k.u.a().a("tppo_Mixed", mixed);
        // A log that can't be read stays as it is; its export is the header alone.
        com.codename1.k.u.a().a("tppo_Cut", old);
        File cut = new File(com.codename1.k.j.a().b(), "storage/tppo_Cut");
        // Only the first 20 bytes of the stored file are kept, so the log can no longer be read
        // whole.
        byte[] cutBytes = Arrays.copyOf(Files.readAllBytes(cut.toPath()), 20);
        Files.write(cut.toPath(), cutBytes);

        AppHarness.launch();
        assertTrue(com.codename1.k.t.b("areLogsUpdated", false));
        // Logs are listed without the tppo_ prefix in sorted order, with Sample Log alongside the
        // three stored; rpmSetting_Street is not among them.
        assertEquals(Arrays.asList("Cut", "Mixed", "Old run", "Sample Log"), Arrays.asList(DataLogStore.dataLogs.r_()));
        assertEquals(mixed, com.codename1.k.u.a().f("tppo_Mixed"));
        assertArrayEquals(cutBytes, Files.readAllBytes(cut.toPath()));
        String csv = com.norvera.rpcontrol.chart.LogExporter.exportSessionCsv("Cut");
        assertEquals("Trac-Pac Performance Optimizer Log\nTime (milliseconds),RPM\n", new String(Files.readAllBytes(new File(csv).toPath())));
        Hashtable<Long, DataPoint> log = DataLogStore.loadLog("Old run");
        assertEquals(old.keySet(), log.keySet());
        for (Long key : old.keySet()) {
            assertEquals(key, log.get(key).getTime());
            assertEquals(old.get(key), log.get(key).getRpm());
            assertEquals(0f, log.get(key).getXAccel() + log.get(key).getYAccel(), 0f);
        }
        assertEquals(profile, com.codename1.k.u.a().f("rpmSetting_Street"));
        // Sample Log's entry count minus 6 must be 101, so it holds 107 entries.
        assertEquals(101, DataLogStore.loadLog("Sample Log").size() - 6);
    }
}
