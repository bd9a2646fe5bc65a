package com.norvera.rpcontrol.bluetooth;

import com.codename1.c.a_2;
import com.codename1.w.l_2;
import com.norvera.rpcontrol.AppHarness;
import com.norvera.rpcontrol.RallyPacControlStub;
import com.norvera.rpcontrol.chart.MainForm;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DeviceInfo;
import com.norvera.rpcontrol.settings.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Connect, sync every setting in order, read the light's lines, save and close. */
@RunWith(RobolectricTestRunner.class)
public class ConnectSyncJobTest {

    /** The light sends a line; the app answers with exactly one more written line. */
    private static void lightSends(String line) throws InterruptedException {
        final int before = a_2.writtenLines().size();
        assertTrue(a_2.pushFromLight(line));
        AppHarness.waitFor("a line after " + line, () -> a_2.writtenLines().size() > before);
        Thread.sleep(60);
        AppHarness.edt();
        assertEquals("one line per received line, after " + line, before + 1, a_2.writtenLines().size());
    }

    private static String shown(MainForm form, String uiid) {
        l_2 c = form.find(uiid);
        assertNotNull(uiid, c);
        return c.toString();
    }

    @Test
    public void connectSyncsSettingsInOrderReadsLinesThenSavesAndClosesOnDestroy() throws Exception {
        a_2.reset();
        ActivityController<RallyPacControlStub> controller = AppHarness.launchToMainForm();
        MainForm form = (MainForm) AppHarness.current();
        DeviceSettings s = DeviceSettings.getInstance();
        DeviceInfo light = s.lastConnectedShiftLight.r_();
        // Settings the user chose earlier, so the synced lines show their conversions.
        s.pulsesPerRev.a(2.56f);
        s.lightDirection.a(true);
        s.levelFade.a(true);
        light.fwVersion.a(1.9f);
        AppHarness.edt();

        AppHarness.tap("CONNECT");
        assertTrue(shown(form, "ConnectButton"), shown(form, "ConnectButton").contains("\"CONNECTING...\""));
        assertTrue(shown(form, "BTIndicator"), shown(form, "BTIndicator").contains("e1aa"));
        com.codename1.f.g.a_2 progress = com.codename1.f.g.currentStatus();
        assertEquals("Connecting to the shift light...", progress.getMessage());
        assertTrue(progress.isShowingProgress());

        AppHarness.waitFor("connected", () -> BTConnection.getInstance().connected.r_());
        assertTrue(a_2.isLightConnected());
        assertTrue(shown(form, "ConnectButton"), shown(form, "ConnectButton").contains("\"SAVE - DISCONNECT\""));
        assertTrue(shown(form, "BTIndicator"), shown(form, "BTIndicator").contains("e1a8"));
        assertEquals("Bluetooth connected!", com.codename1.f.g.currentMessage());
        assertFalse("progress closed", progress.isShowing());
        assertEquals(a_2.LIGHT_NAME, BTConnection.getInstance().getDeviceId());
        assertEquals(a_2.LIGHT_NAME, light.deviceName.r_());

        // The first line goes out at once, the next only after the light answers.
        Thread.sleep(100);
        AppHarness.edt();
        assertEquals(Arrays.asList("GETSN:0"), a_2.writtenLines());

        lightSends("SN:A1B2C3\r\n");
        assertEquals("A1B2C3", light.serialNumber.r_());
        lightSends("MN:TP-2");
        assertEquals("TP-2", s.slType.r_());
        assertEquals("TP-2", light.modelNumber.r_());
        lightSends("FW:v1.25");
        assertEquals(1.25f, light.fwVersion.r_(), 0f);
        assertEquals("1.25", com.codename1.k.t.b("deviceFWVersion", "none"));
        lightSends("FW:");
        assertEquals(0f, light.fwVersion.r_(), 0f);
        lightSends("FW:1.2.3");
        assertEquals(-1f, light.fwVersion.r_(), 0f);
        assertEquals("-1.0", com.codename1.k.t.b("deviceFWVersion", "none"));
        lightSends("ERR Unknown XYZ");
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("Unknown command: ERR Unknown XYZ")));
        lightSends("D:3500;120400");
        assertEquals(3500, form.dataPoint.r_().getRpm().intValue());
        lightSends("D:3600"); // cut short: no data, but it moves the queue on
        assertEquals(3500, form.dataPoint.r_().getRpm().intValue());
        for (int i = 0; i < 10; i++) {
            lightSends("OK");
        }
        List<String> sync = Arrays.asList("GETSN:0", "GETSN:0", "GETMN:0", "GETFWVER:0", "NPBRIGHTNESS:40",
                "RPM1:2000", "RPM2:3000", "RPM3:4000", "RPM4:5000", "PPR:26", "RPMMODE:1", "LIGHTDIR:0",
                "NPDIMMAX:50", "LVLFADE:1", "L4MODE:0", "RPMDEMO:0", "RPMSWON:0", "RPMSWOFF:0", "STREAMRPM:1");
        assertEquals(sync, a_2.writtenLines());

        // Queue drained: the next streamed line leaves it ready, and a later change is sent again.
        assertTrue(a_2.pushFromLight("D:3600;120450"));
        Thread.sleep(60);
        AppHarness.edt();
        a_2.clearWrittenLines();
        s.rpm1Limit.a(2600);
        AppHarness.waitFor("RPM1 re-sent", () -> a_2.writtenLines().contains("RPM1:2600"));
        assertEquals(Arrays.asList("RPM1:2600"), a_2.writtenLines());

        // SAVE - DISCONNECT on the phone saves into the light (sent after its next line).
        AppHarness.tap("SAVE - DISCONNECT");
        assertTrue(a_2.pushFromLight("D:3700;120500"));
        AppHarness.waitFor("SAVE:0", () -> a_2.writtenLines().contains("SAVE:0"));
        assertTrue(BTConnection.getInstance().connected.r_());

        // The light loses power and comes back: connecting again syncs from its first line at once,
        // and a later change is sent once, not once per connection.
        a_2.dropLink();
        // A line the queue sends before the app hears of the drop goes nowhere.
        assertNull(AppHarness.thrownOnEdt(() -> BTCommandQueue.execute(new BTCommand("RPM1:", 2600))));
        AppHarness.waitFor("link dropped", () -> !BTConnection.getInstance().connected.r_());
        a_2.clearWrittenLines();
        AppHarness.connect();
        Thread.sleep(100);
        AppHarness.edt();
        assertEquals(Arrays.asList("GETSN:0"), a_2.writtenLines());
        for (int i = 0; i < 18; i++) {
            lightSends("OK");
        }
        assertEquals("RPM1:2600", a_2.writtenLines().get(5));
        assertTrue(a_2.pushFromLight("OK"));
        Thread.sleep(60);
        AppHarness.edt();
        a_2.clearWrittenLines();
        s.rpm1Limit.a(2700);
        assertTrue(a_2.pushFromLight("D:3700;120520"));
        Thread.sleep(100);
        AppHarness.edt();
        assertEquals(Arrays.asList("RPM1:2700"), a_2.writtenLines());

        // A recording runs while the app is closed: it is stopped and stored.
        AppHarness.tap("LogButton");
        assertTrue(DataLogStore.isRecording());
        assertTrue(a_2.pushFromLight("D:3800;120550"));
        Thread.sleep(60);
        AppHarness.edt();
        int logs = DataLogStore.dataLogs.r_().length;
        a_2.clearWrittenLines();

        controller.pause().stop().destroy();
        AppHarness.waitFor("disconnected", () -> !BTConnection.getInstance().connected.r_());
        AppHarness.edt();
        assertEquals(Arrays.asList("SAVE:0"), a_2.writtenLines());
        assertFalse(a_2.isLightConnected());
        assertTrue(shown(form, "ConnectButton"), shown(form, "ConnectButton").contains("\"CONNECT\""));
        String style = form.find("ConnectButton").bb().toString();
        AppHarness.waitFor("CONNECT blinking", () -> !form.find("ConnectButton").bb().toString().equals(style));
        assertTrue(shown(form, "BTIndicator"), shown(form, "BTIndicator").contains("e1a7"));
        assertEquals("Bluetooth disconnected", com.codename1.f.g.currentMessage());
        assertFalse(DataLogStore.isRecording());
        assertEquals(logs + 1, DataLogStore.dataLogs.r_().length);
    }
}
