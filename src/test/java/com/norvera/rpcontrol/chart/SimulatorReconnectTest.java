package com.norvera.rpcontrol.chart;

import com.codename1.c.a_2;
import com.codename1.w.q;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Through MainForm, each simulator CONNECT runs DataSimulator again (model, serial, firmware). */
@RunWith(RobolectricTestRunner.class)
public class SimulatorReconnectTest {

    private static void connectAndGetTheLightsLines() throws InterruptedException {
        AppHarness.connect();
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 1000) {
            Thread.sleep(20);
            AppHarness.edt();
        }
        assertEquals("TP-1", DeviceSettings.getInstance().slType.r_());
        assertEquals("1000", DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.r_());
    }

    @Test
    public void secondSimulatorConnectSendsTheLightsLinesAgain() throws Exception {
        q.setSimulatorForTests(true);
        a_2.reset();
        AppHarness.launchToMainForm();
        connectAndGetTheLightsLines();
        // The simulated link drops as BTConnection.disconnect drops it in the simulator (SAVE -
        // DISCONNECT would also hold the next CONNECT back for Android's 20 s scan gap).
        q.c().a(() -> BTConnection.getInstance().connected.a(false));
        AppHarness.edt();
        assertFalse(BTConnection.getInstance().connected.r_());
        DeviceSettings.getInstance().slType.a("TP-2");
        DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.a("");
        connectAndGetTheLightsLines();
    }
}
