/*
 * Connects, changes the RPM settings, then drives the LOGS dialog through each action on its one
 * log. The arrow toggles the action buttons. Edit renames the log or keeps its name, and export
 * writes a CSV and can mail it. Upload sends the log's limits and its cancel restores the earlier
 * ones, and delete removes the log with an undo that brings it back. Row buttons are reached
 * through the component tree, and drain makes a_2 answer OK until the app stops writing. The log's
 * points are compared as a sorted string.
 */
package com.norvera.rpcontrol.chart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.codename1.c.a_2;
import com.codename1.w.d_2;
import com.codename1.w.l_2;
import com.codename1.w.n;
import com.codename1.w.u;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The LOGS dialog and each row's actions: the arrow, edit, export/e-mail, upload, delete/undo. */
@RunWith(RobolectricTestRunner.class)
public class LogsDialogJobTest {

    /**
     * Calls children() declared on n through reflection with setAccessible. The unchecked cast
     * relies on it returning l_2 components.
     */
    @SuppressWarnings("unchecked")
    private static List<l_2> kids(l_2 container) throws Exception {
        Method m = n.class.getDeclaredMethod("children");
        m.setAccessible(true);
        return (List<l_2>) m.invoke(container);
    }

    /** The row's edit, upload, export, delete and arrow buttons. */
    private static List<l_2> rowButtons(u logs, String name) throws Exception {
        l_2 show = logs.find(name);
        assertNotNull(name + " in " + logs, show);
        // A name missing from the dialog fails the assertNotNull above instead of a null pointer
        // here. Child 1 of show.ak() holds the five buttons.
        return kids(kids(show.ak()).get(1));
    }

    private static void tapButton(l_2 button) {
        ((d_2) button).t();
        AppHarness.edt();
    }

    /** The light answers each line until the app has nothing more to send. */
    private static void drain() throws InterruptedException {
        // before starts at -1, so the first round always runs. Each round answers OK and waits up
        // to 300 ms for a new written line, and the loop ends after a round adds none. Three
        // pending lines therefore take four rounds, the last costing the full 300 ms.
        for (int before = -1; a_2.writtenLines().size() > before; ) {
            before = a_2.writtenLines().size();
            a_2.pushFromLight("OK");
            for (long end = System.currentTimeMillis() + 300; a_2.writtenLines().size() == before
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                AppHarness.edt();
            }
        }
    }

    private static String points(String log) {
        // Copying into a TreeMap orders the points by time key, so two loads of the same points
        // give equal strings.
        return String.valueOf(new TreeMap<Long, DataPoint>(DataLogStore.loadLog(log)));
    }

    private static void assertSettings(DeviceSettings s, String name, int... values) {
        assertEquals(name, s.currentRpmSettingName.r_());
        // The order is rpm1 to rpm4, then switch-on, then switch-off.
        assertArrayEquals(values, new int[]{s.rpm1Limit.r_(), s.rpm2Limit.r_(), s.rpm3Limit.r_(), s.rpm4Limit.r_(),
                s.rpmSwOnRpm.r_(), s.rpmSwOffRpm.r_()});
    }

    @Test
    public void logsDialogListsLogsAndEachRowActionWorks() throws Exception {
        a_2.reset();
        Activity activity = AppHarness.launchToMainForm().get();
        u main = AppHarness.current();
        AppHarness.connect();
        // Lets the connect sync finish, so the settings changes below are what the light receives
        // next.
        drain();
        DeviceSettings s = DeviceSettings.getInstance();
        s.currentRpmSettingName.a("Street");
        s.rpm1Limit.a(1000);
        s.rpm2Limit.a(1100);
        s.rpm3Limit.a(1200);
        s.rpm4Limit.a(1300);
        s.rpmSwOnRpm.a(1400);
        s.rpmSwOffRpm.a(1500);
        drain();
        // The baseline that each rename, and the undo after deleting, must leave unchanged.
        String sample = points("Sample Log");

        AppHarness.tap("LOGS");
        u logs = AppHarness.current();
        assertTrue(logs.toString(), logs.toString().contains("\"DATALOGS\""));
        assertEquals(Arrays.asList("Sample Log"), Arrays.asList(DataLogStore.dataLogs.r_()));

        // the arrow shows and hides the four action buttons together
        List<l_2> b = rowButtons(logs, "Sample Log");
        // On even passes the four actions are hidden and on odd passes they are shown, with the
        // arrow tapped after each check. Three taps go hidden, shown, hidden and leave them shown.
        for (int shown = 0; shown < 3; shown++) {
            for (l_2 action : b.subList(0, 4)) {
                assertEquals(action.toString(), shown % 2 == 0, action.toString().contains(" hidden"));
            }
            tapButton(b.get(4));
        }

        // edit: Cancel keeps the name, OK renames the stored log and the row (also to its own name)
        String[][] edits = {{"Nope", "Cancel", "Sample Log"}, {"Sample Log", "OK", "Sample Log"}, {"Run 1", "OK", "Run 1"}};
        // Each pass edits whatever name the one log has now. Cancel keeps "Sample Log", OK with
        // the same name keeps it, and OK with "Run 1" renames it. After each pass the stored
        // points must still equal the baseline.
        for (String[] edit : edits) {
            tapButton(rowButtons(logs, DataLogStore.dataLogs.r_()[0]).get(0));
            ((com.codename1.w.ao) AppHarness.current().find("TextField")).typeText(edit[0]);
            AppHarness.tap(edit[1]);
            assertEquals(Arrays.asList(edit[2]), Arrays.asList(DataLogStore.dataLogs.r_()));
            assertEquals(sample, points(edit[2]));
        }
        assertSame(logs, AppHarness.current());
        // The old row is gone once the log is renamed.
        assertNull(logs.find("Sample Log"));

        // export: the CSV, then e-mail it to the typed address; Cancel sends nothing
        b = rowButtons(logs, "Run 1");
        tapButton(b.get(2));
        // The export goes to the home folder as the log name plus .csv.
        File csv = new File(com.codename1.k.j.a().b() + "Run 1.csv");
        // A two-line header, then one row per point, sorted by time: time, RPM, x accel, y accel.
        StringBuilder expected = new StringBuilder("Trac-Pac Performance Optimizer Log\nTime (milliseconds),RPM, X Accel, Y Accel\n");
        for (java.util.Map.Entry<Long, DataPoint> p : new TreeMap<Long, DataPoint>(DataLogStore.loadLog("Run 1")).entrySet()) {
            expected.append(p.getKey()).append(',').append(p.getValue().getRpm()).append(',')
                    .append(p.getValue().getXAccel()).append(',').append(p.getValue().getYAccel()).append('\n');
        }
        assertEquals(expected.toString(), new String(Files.readAllBytes(csv.toPath()), "UTF-8"));
        assertTrue(AppHarness.current().toString(), AppHarness.current().toString().contains("\"E-mail address to send log to:\""));
        ((com.codename1.w.ao) AppHarness.current().find("TextField")).typeText("me@example.com");
        AppHarness.tap("Send");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[]{"me@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("RPM Log", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.fromFile(csv), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        // A second export with Cancel in the address dialog must start no activity and leave the
        // dialog current.
        tapButton(b.get(2));
        AppHarness.tap("Cancel");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertSame(logs, AppHarness.current());

        // upload: the log's limits and name, sent to the light; Cancel puts all seven back
        a_2.clearWrittenLines();
        tapButton(b.get(1));
        assertEquals("Uploading shift points...Cancel?", com.codename1.f.g.currentMessage());
        // Uploading at once replaces the six limits and the setting name with the log's values.
        // drain then lets all six go out.
        assertSettings(s, "Run 1", 2000, 3000, 4000, 5000, 2500, 5000);
        drain();
        assertTrue(a_2.writtenLines().toString(), a_2.writtenLines().containsAll(Arrays.asList(
                "RPM1:2000", "RPM2:3000", "RPM3:4000", "RPM4:5000", "RPMSWON:2500", "RPMSWOFF:5000")));
        // Firing the status action is the Cancel. It restores the "Street" values, which are then
        // sent again, starting with RPM1:1000.
        com.codename1.f.g.currentStatus().fireAction();
        AppHarness.edt();
        assertSettings(s, "Street", 1000, 1100, 1200, 1300, 1400, 1500);
        drain();
        assertTrue(a_2.writtenLines().toString(), a_2.writtenLines().contains("RPM1:1000"));

        // delete: the log, its accel companion and its CSV; Undo stores the same points back
        com.codename1.k.u.a().a("tppo_Run 1accel", new Hashtable<Long, DataPoint>());
        // Delete removes the log, its CSV and the companion, and the dialog shows its empty text.
        tapButton(b.get(3));
        assertEquals(0, DataLogStore.dataLogs.r_().length);
        assertTrue(logs.toString(), logs.toString().contains("\"No Datalogs Recorded.\""));
        assertFalse(csv.exists());
        assertFalse(com.codename1.k.u.a().d("tppo_Run 1accel"));
        assertEquals("Run 1 deleted. Undo?", com.codename1.f.g.currentMessage());
        // The status action here is Undo. It restores the log under the same name with the
        // baseline points.
        com.codename1.f.g.currentStatus().fireAction();
        AppHarness.edt();
        assertEquals(Arrays.asList("Run 1"), Arrays.asList(DataLogStore.dataLogs.r_()));
        assertNotNull(logs.find("Run 1"));
        assertEquals(sample, points("Run 1"));

        // EXIT closes the dialog back to the main form captured at launch.
        AppHarness.tap("EXIT");
        assertSame(main, AppHarness.current());
    }
}
