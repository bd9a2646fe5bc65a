/*
 * Runs the connect flow with the simulator switch on and checks that a_2 records no written lines.
 * The asserts cover the connection arriving between 2 s and 4 s after the tap, the sync commands
 * and SAVE:0 printed to standard output, and the light's fields filled with simulator values.
 * Standard output is teed into a buffer so the test can search what was printed. The finally block
 * restores the real stream.
 */
package com.norvera.rpcontrol.bluetooth;

import com.codename1.c.a_2;
import com.codename1.w.q;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.settings.DeviceInfo;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;

/** The simulator branches: a faked link after 2 s, DataSimulator's lines, commands printed. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorJobTest {

    @Test
    public void simulatorConnectsAfter2sFeedsLinesPrintsCommandsAndDisconnects() throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final PrintStream console = System.out;
        // Only the three-argument write is overridden. Every printed byte goes to the buffer
        // through super.write, and also to the real console. Autoflush is on, so each println
        // reaches the buffer at once.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
        try {
            q.setSimulatorForTests(true);
            a_2.reset();
            AppHarness.launchToMainForm();
            long tap = System.currentTimeMillis();
            AppHarness.tap("CONNECT");
            // Polls every 20 ms. The 4 s cap fails a link that never comes up, and the check after
            // the loop rejects one that appears in under 2 s.
            while (!BTConnection.getInstance().connected.r_()) {
                assertTrue("connected within 4 s", System.currentTimeMillis() - tap < 4000);
                Thread.sleep(20);
                AppHarness.edt();
            }
            assertTrue(System.currentTimeMillis() - tap >= 2000);
            assertFalse("no radio used", new a_2().c());

            // Each D: line lets the next printed command go: the whole sync takes about a second.
            while (!out.toString().contains("BTCommandQueue: STREAMRPM:1")) {
                // The 6 s limit is counted from the connect tap, so it includes the 2 s connect
                // wait.
                assertTrue("sync printed within 6 s", System.currentTimeMillis() - tap < 6000);
                Thread.sleep(20);
                AppHarness.edt();
            }
            DeviceInfo light = DeviceSettings.getInstance().lastConnectedShiftLight.r_();
            assertEquals("TP-1", DeviceSettings.getInstance().slType.r_());
            assertEquals("1000", light.serialNumber.r_());
            assertEquals(1.6f, light.fwVersion.r_(), 0f);
            assertEquals("Simulator", light.deviceName.r_());
            String printed = out.toString();
            // Splitting on the marker gives one more piece than there are occurrences. More than 5
            // pieces therefore means at least 5 points were added.
            assertTrue("D: lines every 50 ms", printed.split("MainForm - Point added").length > 5);
            assertTrue(printed, printed.contains("BTCommandQueue: GETSN:0"));
            // In simulator mode the commands appear only on the console, so a_2 records none.
            assertTrue(a_2.writtenLines().isEmpty());

            // After the sync there must be a ready queue before SAVE - DISCONNECT. The later D:
            // lines arriving during this pause provide it.
            Thread.sleep(150); // the next D: lines leave the drained queue ready
            AppHarness.edt();
            AppHarness.tap("SAVE - DISCONNECT");
            assertFalse(BTConnection.getInstance().connected.r_());
            assertTrue(out.toString().contains("BTCommandQueue: SAVE:0"));
        } finally {
            // Restores the real stdout even when an assert throws, so later tests don't write into
            // this buffer.
            System.setOut(console);
        }
    }
}
