package com.norvera.rpcontrol.settings;

import com.norvera.rpcontrol.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Hashtable;

import static org.junit.Assert.*;

/** Issue 5: the first start turns logs stored with Integer values into DataPoint logs, same names. */
@RunWith(RobolectricTestRunner.class)
public class LogMigrationJobTest {
    @Test
    public void firstStartMigratesIntegerLogsOnly() {
        Hashtable<Long, Integer> old = new Hashtable<>();
        old.put(-1L, 3000);
        old.put(-4L, 6000);
        old.put(50L, 2500);
        old.put(100L, 2600);
        com.codename1.k.u.a().a("tppo_Old run", old);
        Hashtable<Integer, Integer> profile = new Hashtable<>();
        profile.put(1, 2000);
        com.codename1.k.u.a().a("rpmSetting_Street", profile);

        AppHarness.launch();
        assertTrue(com.codename1.k.t.b("areLogsUpdated", false));
        assertEquals(Arrays.asList("Old run", "Sample Log"), Arrays.asList(DataLogStore.dataLogs.r_()));
        Hashtable<Long, DataPoint> log = DataLogStore.loadLog("Old run");
        assertEquals(old.keySet(), log.keySet());
        for (Long key : old.keySet()) {
            assertEquals(key, log.get(key).getTime());
            assertEquals(old.get(key), log.get(key).getRpm());
            assertEquals(0f, log.get(key).getXAccel() + log.get(key).getYAccel(), 0f);
        }
        assertEquals(profile, com.codename1.k.u.a().f("rpmSetting_Street"));
        assertEquals(101, DataLogStore.loadLog("Sample Log").size() - 6);
    }
}
