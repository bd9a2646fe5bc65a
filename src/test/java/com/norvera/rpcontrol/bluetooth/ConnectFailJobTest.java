/*
 * Runs two connect attempts in one test. The first is refused, and must leave the link down with
 * nothing written to the light. The second finds no light in range, and must end with the failure
 * message, the scan stopped, CONNECT shown again and the connected flag still false, no sooner
 * than 30 s and no later than 33 s after the first tap.
 */
package com.norvera.rpcontrol.bluetooth;

import com.codename1.c.a_2;
import com.norvera.rpcontrol.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** A connect that fails: the light refuses, then none is in range and the 30 s timer gives up. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFailJobTest {

    @Test
    public void refusedConnectStaysDownAndNoLightWithin30sStopsScanAndOffersConnectAgain() throws Exception {
        a_2.reset();
        a_2.setLightAcceptsConnection(false);
        AppHarness.launchToMainForm();
        // Both timing checks count from the first tap. The second tap comes about a second later,
        // so the 30 s lower bound holds whichever tap the timer starts from.
        long firstTap = System.currentTimeMillis();
        AppHarness.tap("CONNECT");
        Thread.sleep(1000);
        AppHarness.edt();
        assertFalse(a_2.isLightConnected());
        assertFalse(BTConnection.getInstance().connected.r_());
        assertTrue(a_2.writtenLines().isEmpty());

        // The link was closed, so a second try initialises the radio again and scans.
        a_2.setLightAcceptsConnection(true);
        a_2.setLightInRange(false);
        // After the refusal the button still reads CONNECTING..., so that is the label the second
        // tap finds.
        AppHarness.tap("CONNECTING...");
        assertTrue("scanning", new a_2().e());

        String failed = "Unable to connect, check power connection and permissions.";
        // Polls every 100 ms, pumping the EDT each time, until the failure text is the current
        // message. The assert inside caps the wait at 33 s, so a timer that never fires fails the
        // test instead of hanging it.
        while (!failed.equals(com.codename1.f.g.currentMessage())) {
            assertTrue("no failure after 30 s", System.currentTimeMillis() - firstTap < 33_000);
            Thread.sleep(100);
            AppHarness.edt();
        }
        // The message must not come early. Once it is shown the scan has ended, and CONNECT is
        // back for another try.
        assertTrue(System.currentTimeMillis() - firstTap >= 30_000);
        assertFalse("scan stopped", new a_2().e());
        assertNotNull(AppHarness.current().find("CONNECT"));
        assertFalse(BTConnection.getInstance().connected.r_());
    }
}
