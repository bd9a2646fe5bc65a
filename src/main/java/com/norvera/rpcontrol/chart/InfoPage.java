/*
 * Builds an information screen entirely in its constructor: a version line, a logo entry, a block
 * of device labels under a connection heading, then entries for instructions, videos, support and
 * a knowledge base. Label text comes from DeviceSettings' lastConnectedShiftLight value and
 * BTConnection's connected flag. These are read once at build time and refreshed by listeners
 * registered on those properties. The static show methods rebuild one label from the shared
 * singletons, and the static open methods each record a name and pass a fixed address to q.c().b.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.f.f;
import com.codename1.w.am;
import com.codename1.w.d_2;
import com.codename1.w.k_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.q;
import com.codename1.w.t;
import com.codename1.w.w;
import com.codename1.w.z;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DeviceSettings;

public class InfoPage extends n {
    public InfoPage() {
        com.codename1.a.a_2.b("Info page viewed","");

        a(com.codename1.w.e.b.a());
        h(true);
        // The second argument, "0.0", is the fallback passed with the AppVersion lookup for the
        // version text.
        String version = q.c().a("AppVersion", "0.0");

        o(new f("Trac-Pac Performance Optimizer version " + version + ". Copyright 2015-2018, Example Vendor, LLC. All rights reserved.\nvendor.example"));

        w fliLogo = com.codename1.w.k.d.e().e("FLI Logo 7.png");

        d_2 logoButton = new d_2();
        logoButton.a(evt -> {
            com.codename1.a.a_2.b("Logo clicked","");
            q.c().b("https://vendor.example");
        });
        logoButton.e(fliLogo);
        logoButton.u(1);

        logoButton.a("LogoButton");
        o(logoButton);

        z deviceName = new z();
        z model = new z();
        z serial = new z();
        z firmware = new z();

        // With no device stored yet, each label shows only its prefix, for example "Model: " with
        // nothing after it.
        if (DeviceSettings.getInstance().lastConnectedShiftLight.r_() != null) {
            deviceName.b("Device Name: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().deviceName.r_());
            model.b("Model: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().modelNumber.r_());
            serial.b("Serial: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.r_());
            firmware.b("Device FW: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().fwVersion.r_());
        } else {
            deviceName.b("Device Name: ");
            model.b("Model: ");
            serial.b("Serial: ");
            firmware.b("Device FW: ");

        }

        // Keep the device info labels in step with the last connected device
        DeviceSettings.getInstance().lastConnectedShiftLight.a(property ->
                deviceName.b("Device Name: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().deviceName.r_()));

        // These listeners are attached to the current device's own properties, so they are
        // registered only when a device exists at build time. If a device is stored later, only
        // the name label is updated, through the listener above.
        if (DeviceSettings.getInstance().lastConnectedShiftLight.r_() != null) {
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().modelNumber.a(ShowModelListener.bind(model));
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.a(ShowSerialListener.bind(serial));
            DeviceSettings.getInstance().lastConnectedShiftLight.r_().fwVersion.a(ShowFirmwareListener.bind(firmware));
        }

        // The labels are stacked in the order name, model, serial, firmware. The connection
        // heading is then placed in this container's North slot so it sits above them.
        n labelContainer = com.codename1.w.e.a_2.c(com.codename1.w.e.b.a(deviceName, model, serial, firmware));

        z connectedTo = new z();

        // The heading is chosen once here from the connected flag and then re-chosen by
        // showConnectionHeading through the listener registered below.
        if (BTConnection.getInstance().connected.r_()) {
            connectedTo.b("CONNECTED TO");
        } else {
            connectedTo.b("LAST CONNECTED TO");
        }

        BTConnection.getInstance().connected.a(ShowConnectionHeadingListener.bind(connectedTo));
        labelContainer.b("North", connectedTo);

        o(labelContainer);

        d_2 instructions = new d_2("Instructions");
        t.a(instructions, '\ue873');
        instructions.a(OpenInstructionsAction.getInstance());
        o(instructions);

        d_2 videos = new d_2("Videos");
        t.a(videos, '\ue63a');
        videos.a(OpenVideosAction.getInstance());
        o(videos);

        d_2 support = new d_2("Support");
        t.a(support, '\ue0be');
        support.a(evt -> {
            am description = new am();
            description.d("Include the device type and a description of the problem");
            new p().a("DialogContentPane");
            description.a("DialogContentPane");
            k_2 send = new k_2("SEND");
            k_2[] commands = {send, new k_2("CANCEL")};
            String[] recipients = {"support@vendor.example"};
            // The message is built from the text area's r() text only when the call returns the
            // send command. Any other returned value does nothing.
            if (p.a("Request Support", description, commands, 4, null).equals(send)) {
                com.codename1.m.a_2 message = new com.codename1.m.a_2(description.r());
                q.c().a(recipients, "Requesting support", message);
            }
        });
        o(support);

        d_2 knowledgeBase = new d_2("Knowledge Base");
        t.a(knowledgeBase, '\ue88f');

        knowledgeBase.a(OpenKnowledgeBaseAction.getInstance());
        o(knowledgeBase);
    }

    /**
     * Rebuilds the model label from the DeviceSettings singleton rather than from the property
     * argument, which it leaves unused; showSerial and showFirmware follow the same pattern.
     */
    static void showModel(z model, com.codename1.r.d property) {
        model.b("Model: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().modelNumber.r_());
    }

    static void showSerial(z serial, com.codename1.r.d property) {
        serial.b("Serial: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().serialNumber.r_());
    }

    static void showFirmware(z firmware, com.codename1.r.d property) {
        firmware.b("Device FW: " + DeviceSettings.getInstance().lastConnectedShiftLight.r_().fwVersion.r_());
    }

    /**
     * Makes the same choice as the constructor: a true connected flag gives "CONNECTED TO", false
     * gives "LAST CONNECTED TO".
     */
    static void showConnectionHeading(z connectedTo, com.codename1.r.d property) {
        if (BTConnection.getInstance().connected.r_()) {
            connectedTo.b("CONNECTED TO");
        } else {
            connectedTo.b("LAST CONNECTED TO");
        }
    }

    /**
     * Each open method records a fixed label through com.codename1.a.a_2.b and then passes a fixed
     * address to q.c().b; the event argument is never read.
     */
    static void openInstructions(com.codename1.w.b.a_2 evt) {
        com.codename1.a.a_2.b("Instructions viewed","");
        q.c().b("https://vendor.example/?ddownload=805");
    }

    static void openVideos(com.codename1.w.b.a_2 evt) {
        com.codename1.a.a_2.b("Instruction video viewed","");
        q.c().b("https://vendor.example/support/instructions/tppo-instruction-videos/");
    }

    static void openKnowledgeBase(com.codename1.w.b.a_2 evt) {
        com.codename1.a.a_2.b("Knowledge base visited","");
        q.c().b("https://vendor-support.example/support/solutions/17000079018");
    }
}
