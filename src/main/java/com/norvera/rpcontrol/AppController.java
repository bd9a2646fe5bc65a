/*
 * Sets the app up and decides which screen appears first. start loads the "/theme" resource,
 * registers DataPoint under the name "DataPoint", and runs LogMigrator.migrateLogs on a device
 * whose logsUpdated setting is still false. show builds a MainForm on its first use. While
 * DeviceSettings.warningAcknowledged is unset, it shows a warning whose ACKNOWLEDGE button hands
 * that MainForm to ShowAcknowledgeAction. dismissDialog stores the current form so a later show
 * re-shows it instead of rebuilding, and cleanup saves settings and disconnects BTConnection.
 */
package com.norvera.rpcontrol;

import com.codename1.f.f;
import com.codename1.k.v;
import com.codename1.w.ap;
import com.codename1.w.d_2;
import com.codename1.w.g.i;
import com.codename1.w.p;
import com.codename1.w.q;
import com.codename1.w.u;
import com.codename1.w.z;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.chart.MainForm;
import com.norvera.rpcontrol.settings.DataLogStore;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;
import com.norvera.rpcontrol.settings.LogMigrator;

public class AppController {
    /**
     * Only dismissDialog assigns this, from q.c().y(); once it is non-null, show calls cd() on it
     * and skips the warning and MainForm setup entirely.
     */
    private u form;
    private DataLogStore logStore;
    private com.codename1.w.k.d theme;
    /**
     * Set only in show's first-build branch, so until show has run it stays false and cleanup
     * still saves and disconnects.
     */
    private static boolean isSimulator;
    private static String description = "Trac-Pac Performance Optimizer by Example Labs, LLC.\nLog your runs and detect wheelspin, valve float, determine your actual shift point, etc.\nImprove your performance and consistency!\nhttps://shop.example/product/sequential-shift-light/";

    public static String getDescription() {
        return description;
    }

    public void show() {
        if (form != null) {
            form.cd();
        }
        else {
            isSimulator = q.c().af();
            logStore = new DataLogStore();
            u mainForm = new MainForm();

            // Show the safety warning until it has been acknowledged
            if(!DeviceSettings.getInstance().warningAcknowledged.r_()) {
                final u warning = new u(new com.codename1.w.e.a_2());
                warning.c_(false);
                warning.a("Dialog");

                final z warningHeader = new z("WARNING");
                warningHeader.a("WarningHeader");
                warning.b("North", warningHeader);

                final f disclaimer = new f("Please refer to the instructions for important safety information. Pay attention to driving, use peripheral vision to notice light changes. Use the app to log RPM data, don't watch it while driving. Failure to follow these warnings and instructions could result in serious injury, death, property damage, or legal sanctions.");
                disclaimer.a("Label");
                warning.b("Center", disclaimer);
                warning.h(true);
                warning.O().a(0);
                warning.O().h(200);
                final d_2 closeDialog = new d_2("ACKNOWLEDGE");
                closeDialog.a("AcknowledgeButton");
                // The action gets mainForm rather than the warning, so acknowledging leads on to
                // the main screen through ShowAcknowledgeAction.
                closeDialog.a(ShowAcknowledgeAction.create(mainForm));
                warning.b("South", closeDialog);
                warning.cd();
            }
            // Otherwise we're just launching the app normally
            else {
                mainForm.cd();
            }
        }
    }

    public void start(Object context) {
        theme = i.f("/theme");
        ap.c(false);
        v.a("DataPoint", DataPoint.class);
        com.codename1.a.a_2.a("UA-00000000-0", "rpcontrol.example");
        com.codename1.a.a_2.b(true);
        com.codename1.a.a_2.a(false);

        // logsUpdated is set only after migrateLogs returns, so a migration that throws leaves the
        // flag false and is tried again on the next start.
        if(!DeviceSettings.getInstance().logsUpdated.r_()) {
            LogMigrator.migrateLogs();
            DeviceSettings.getInstance().logsUpdated.a(true);
        }
    }

    /**
     * When the current item is a p, cf() is called on it and form is re-read, so form holds
     * whatever q.c().y() reports after that call.
     */
    public void dismissDialog() {
        form = q.c().y();
        if (form instanceof p) {
            ((p)form).cf();
            form = q.c().y();
            return;
        }
    }

    public void cleanup() {
        // Skip saving and disconnecting when running in the simulator
        if(!isSimulator) {
            DeviceSettings.getInstance().saveToDevice();
            BTConnection.getInstance().disconnect();
        }
    }
}
