/*
 * Exercises the RPM profile picker at the top of the SETTINGS popup. It covers saving the current
 * rpm values under a name, how later changes reach only the selected profile, choosing, renaming,
 * deleting with Undo, and the placeholder shown when nothing is stored. The static helpers find
 * buttons by icon through a reflective walk of the component tree, pick a value in a row's picker,
 * and answer the naming dialogs. Each check depends on the state the previous step left, so the
 * steps must stay in this order.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.i.k;
import com.codename1.w.l_2;
import com.codename1.w.n;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.settings.DeviceSettings;
import com.norvera.rpcontrol.settings.RpmSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import static org.junit.Assert.*;

/** The RPM profiles at the top of the SETTINGS popup. */
@RunWith(RobolectricTestRunner.class)
public class RpmProfilesJobTest {
    /**
     * Set once the popup is open; assertProfiles reads its shown value and list.
     */
    private k profiles;

    /** The button showing this material icon, searched from c down. */
    static d_2 byIcon(l_2 c, String icon) throws Exception {
        // A d_2 matches when its toString names the icon, so "e145" matches "icon=material-e145".
        if (c instanceof d_2 && c.toString().contains("icon=material-" + icon)) {
            return (d_2) c;
        }
        if (c instanceof n) {
            // Calls the private children method of n by reflection and searches each child
            // depth-first. It returns the first hit, or null when nothing below matches.
            Method children = n.class.getDeclaredMethod("children");
            children.setAccessible(true);
            for (Object child : (List<?>) children.invoke(c)) {
                d_2 hit = byIcon((l_2) child, icon);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static void choose(String row, String rpm) {
        ((k) ((n) SettingsPopupJobTest.popup().find(row).ak()).find("Picker")).choose(rpm);
        AppHarness.edt();
    }

    /** Taps the button and answers its dialog: types the name, then OK or CANCEL. */
    static void name(d_2 button, String title, String typed, String command) {
        button.t();
        AppHarness.edt();
        // The dialog title must show before typing, so a dialog that failed to open fails here
        // instead of the text going elsewhere.
        assertTrue(AppHarness.current().toString().contains(title));
        ((com.codename1.w.ao) AppHarness.current().find("TextField")).typeText(typed);
        AppHarness.tap(command);
    }

    private void assertProfiles(String selected, String... stored) {
        // The name must agree in three places: the stored current name, the picker's shown value
        // and the picker's list in order.
        assertEquals(selected, DeviceSettings.getInstance().currentRpmSettingName.r_());
        assertEquals(selected, profiles.cg());
        assertEquals(Arrays.asList(stored), profiles.getStrings());
    }

    static Hashtable<Integer, Integer> stored(String name) {
        // The check on "rpmSetting_" plus the name must pass before loading, so a missing profile
        // fails with its name.
        assertTrue(name, com.codename1.k.u.a().d("rpmSetting_" + name));
        return RpmSettings.loadSettings(name);
    }

    @Test
    public void profilesAreSavedRenamedDeletedWithUndoAndChoosingOneAppliesIt() throws Exception {
        AppHarness.launchToMainForm();
        ((d_2) AppHarness.current().find("FloatingActionButton")).t();
        AppHarness.edt();
        profiles = (k) SettingsPopupJobTest.popup().find("Picker");
        n screen = profiles.ak();
        // The three buttons are located by the icon codes they show.
        d_2 add = byIcon(screen, "e145"), edit = byIcon(screen, "e3c9"), delete = byIcon(screen, "e872");
        String placeholder = "'+' stores RPM settings...";
        // With no profiles, the placeholder text is both the selected value and the only list
        // entry, and edit and delete both give true for bN().
        assertProfiles(placeholder, placeholder);
        assertTrue(edit.bN() && delete.bN());

        // Cancelling the dialog stores nothing under rpmSetting_Track.
        name(add, "SAVE CURRENT SETTINGS", "Track", "CANCEL");
        assertProfiles(placeholder, placeholder);
        assertFalse(com.codename1.k.u.a().d("rpmSetting_Track"));

        choose("SWITCH ON", "900");
        choose("AUTO-LOG START", "3100");
        SettingsPopupJobTest.tapInPopup("SET");
        name(add, "SAVE CURRENT SETTINGS", "Track", "OK");
        assertProfiles("Track", "Track");
        assertFalse(edit.bN() || delete.bN());
        Hashtable<Integer, Integer> track = new Hashtable<>();
        // Keys 1..8 in order: rpm1..rpm4 at keys 1-4, switch-on 900 at key 5, 0 at key 6, auto-log
        // start 3100 at key 7 and 0 at key 8.
        int[] values = {2000, 3000, 4000, 5000, 900, 0, 3100, 0};
        for (int i = 0; i < values.length; i++) {
            track.put(i + 1, values[i]);
        }
        assertEquals(track, stored("Track"));

        // A change to rpm1..4, switch or auto-log rpm goes into the current profile only.
        choose("RPM 3", "4200");
        choose("AUTO-LOG STOP", "1500");
        SettingsPopupJobTest.tapInPopup("SET");
        // RPM 3 goes to key 3 and AUTO-LOG STOP to key 8 of the stored table.
        track.put(3, 4200);
        track.put(8, 1500);
        assertEquals(track, stored("Track"));
        // Once saved, Street is current, so the next changes reach Street while Track keeps its
        // values. SWITCH OFF lands in key 6.
        name(add, "SAVE CURRENT SETTINGS", "Street", "OK");
        choose("RPM 1", "2700");
        choose("SWITCH OFF", "700");
        SettingsPopupJobTest.tapInPopup("SET");
        assertEquals(track, stored("Track"));
        assertEquals(Integer.valueOf(2700), stored("Street").get(1));
        assertEquals(Integer.valueOf(700), stored("Street").get(6));

        // Choosing a profile applies its values (and leaves the other as it was).
        profiles.choose("Track");
        AppHarness.edt();
        // Both lists come out in name order, Street before Track.
        assertProfiles("Track", "Street", "Track");
        assertEquals(2000, DeviceSettings.getInstance().rpm1Limit.r_().intValue());
        // Track stored 0 at key 6, so choosing it sets the switch-off rpm to 0 although Street
        // holds 700.
        assertEquals(0, DeviceSettings.getInstance().rpmSwOffRpm.r_().intValue());
        assertEquals("2000", ((k) ((n) SettingsPopupJobTest.popup().find("RPM 1").ak()).find("Picker")).cg());
        assertEquals(Integer.valueOf(2700), stored("Street").get(1));

        name(edit, "RENAME CURRENT SETTINGS", "Rally", "OK");
        assertProfiles("Rally", "Rally", "Street");
        assertFalse(com.codename1.k.u.a().d("rpmSetting_Track"));
        assertEquals(track, stored("Rally"));
        // Renaming to the name it already has keeps the stored values.
        name(edit, "RENAME CURRENT SETTINGS", "Rally", "OK");
        assertEquals(track, stored("Rally"));

        // Deleting the first selects the one after; Undo stores it back and selects it.
        delete.t();
        AppHarness.edt();
        assertProfiles("Street", "Street");
        assertEquals(2700, DeviceSettings.getInstance().rpm1Limit.r_().intValue());
        // The status message offers Undo. Firing it restores Rally with its values and reapplies
        // its rpm1 of 2000.
        com.codename1.f.g.a_2 undo = com.codename1.f.g.currentStatus();
        assertEquals("Deleting settings file...Undo?", undo.getMessage());
        undo.fireAction();
        AppHarness.edt();
        assertProfiles("Rally", "Rally", "Street");
        assertEquals(track, stored("Rally"));
        assertEquals(2000, DeviceSettings.getInstance().rpm1Limit.r_().intValue());

        // Deleting a later one selects the one before; deleting the last leaves the placeholder.
        profiles.choose("Street");
        AppHarness.edt();
        delete.t();
        AppHarness.edt();
        assertProfiles("Rally", "Rally");
        delete.t();
        AppHarness.edt();
        assertProfiles(placeholder, placeholder);
        assertTrue(edit.bN() && delete.bN());
    }
}
