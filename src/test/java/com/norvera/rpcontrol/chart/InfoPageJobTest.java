/*
 * Opens the info page from the main form and checks what it shows and launches. It shows the app
 * version and the stored light's fields, and each link button fires a VIEW intent with the
 * expected address. A CONNECTED TO heading appears while the link is up and LAST CONNECTED TO once
 * it drops, without reopening the page. The support dialog's SEND fires a mail intent with the
 * typed text and CANCEL fires none. Intents come from the Robolectric shadow application's queue
 * of started activities.
 */
package com.norvera.rpcontrol.chart;

import android.content.Intent;

import com.codename1.c.a_2;
import com.codename1.w.am;
import com.codename1.w.d_2;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DeviceInfo;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The i button's info page. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageJobTest {

    /**
     * Each call removes and returns the next started intent, or null when none is queued. Calling
     * it also discards a pending intent.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The intent must be the very next started activity, with ACTION_VIEW and exactly the given
     * data string.
     */
    private static void opens(String button, String url) {
        AppHarness.tap(button);
        Intent i = started();
        assertNotNull(button, i);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void infoPageShowsVersionAndLightFollowsConnectionAndOpensLinksAndSupport() throws Exception {
        a_2.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Sets versionName on the shadow package info before launch, so the page has a known
        // version to show.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.4.5";
        AppHarness.launchToMainForm();
        MainForm form = (MainForm) AppHarness.current();
        DeviceInfo light = DeviceSettings.getInstance().lastConnectedShiftLight.r_();
        // Known stored values, set before the page opens, so its LAST CONNECTED TO section can be
        // checked field by field.
        light.deviceName.a("TP-Old");
        light.modelNumber.a("TP-1");
        light.serialNumber.a("S-9");
        light.fwVersion.a(1.1f);
        AppHarness.edt();

        AppHarness.tap("InfoPageButton");
        com.codename1.w.u page = AppHarness.current();
        assertTrue(page instanceof com.codename1.w.p);
        String shown = page.toString();
        assertTrue(shown, shown.contains("version 3.4.5."));
        assertTrue(shown, shown.contains("\"LAST CONNECTED TO\"") && shown.contains("\"Device Name: TP-Old\"")
                && shown.contains("\"Model: TP-1\"") && shown.contains("\"Serial: S-9\"") && shown.contains("\"Device FW: 1.1\""));

        opens("LogoButton", "https://vendor.example");
        opens("Instructions", "https://vendor.example/?ddownload=805");
        opens("Videos", "https://vendor.example/support/instructions/tppo-instruction-videos/");
        opens("Knowledge Base", "https://vendor-support.example/support/solutions/17000079018");

        // Connecting from the main form under the page: the page follows the light at once.
        ((d_2) form.find("CONNECT")).t();
        AppHarness.waitFor("connected", () -> BTConnection.getInstance().connected.r_());
        AppHarness.waitFor("CONNECTED TO", () -> page.toString().contains("\"CONNECTED TO\""));
        // The three lines are pushed without waiting. Waiting for the firmware text is then enough
        // to check serial and model too.
        assertTrue(a_2.pushFromLight("SN:A1B2C3"));
        assertTrue(a_2.pushFromLight("MN:TP-2"));
        assertTrue(a_2.pushFromLight("FW:v1.25"));
        AppHarness.waitFor("new FW", () -> page.toString().contains("\"Device FW: 1.25\""));
        shown = page.toString();
        assertTrue(shown, shown.contains("\"Serial: A1B2C3\"") && shown.contains("\"Model: TP-2\""));
        // Once the link drops the heading returns to LAST CONNECTED TO.
        a_2.dropLink();
        AppHarness.waitFor("LAST CONNECTED TO", () -> page.toString().contains("\"LAST CONNECTED TO\""));

        // Support: CANCEL sends nothing; SEND mails the typed text.
        started();
        AppHarness.tap("Support");
        assertTrue(AppHarness.current().toString().contains("Request Support"));
        AppHarness.tap("CANCEL");
        // CANCEL must return to the same page instance, not a new one.
        assertSame(page, AppHarness.current());
        assertNull(started());
        AppHarness.tap("Support");
        ((am) AppHarness.current().find("DialogContentPane")).typeText("TP-2 blinks red");
        AppHarness.tap("SEND");
        Intent mail = started();
        assertNotNull(mail);
        assertArrayEquals(new String[]{"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Requesting support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("TP-2 blinks red", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertSame(page, AppHarness.current());

        AppHarness.tap("FloatingActionButton");
        assertSame(form, AppHarness.current());
        // Opened again, the page names the light last connected.
        AppHarness.tap("InfoPageButton");
        shown = AppHarness.current().toString();
        // The name is now the one taken from this test's connection, replacing TP-Old, under LAST
        // CONNECTED TO because the link has dropped.
        assertTrue(shown, shown.contains("\"Device Name: " + a_2.LIGHT_NAME + "\"") && shown.contains("\"LAST CONNECTED TO\""));
    }
}
