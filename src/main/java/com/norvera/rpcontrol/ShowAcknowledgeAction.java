/*
 * Handles ACKNOWLEDGE on AppController's warning. It sets warningAcknowledged, clears firstUse and
 * saves DeviceSettings, so later launches skip the warning. It then shows the form it was created
 * with, followed by a ShiftModePanel dialog.
 */
package com.norvera.rpcontrol;

import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.u;
import com.norvera.rpcontrol.chart.ShiftModePanel;
import com.norvera.rpcontrol.settings.DeviceSettings;

final class ShowAcknowledgeAction implements b {

    private final u form;
    
    private ShowAcknowledgeAction(u form) {
        this.form = form;
    }
    
    public static b create(u form) {
        return new ShowAcknowledgeAction(form);
    }

    public void a(com.codename1.w.b.a_2 ev) {
        DeviceSettings.getInstance().warningAcknowledged.a(true);
        DeviceSettings.getInstance().firstUse.a(false);
        DeviceSettings.getInstance().saveToDevice();
        this.form.cd();

        final u shiftMode = new u(new com.codename1.w.e.a_2());
        shiftMode.a("Dialog");
        final d_2 closeDialog = new d_2("OK");
        closeDialog.a("AcknowledgeButton");

        shiftMode.b("Center", new ShiftModePanel());
        shiftMode.b("South", closeDialog);
        // The OK handler gets this.form, the main form from AppController, not shiftMode.
        closeDialog.a(CloseFormAction.create(this.form));
        shiftMode.cd();
    }
    
}
