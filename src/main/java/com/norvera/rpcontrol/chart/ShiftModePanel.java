/*
 * Builds the shift-light type picker: a title and hint at the top, and two icon buttons side by
 * side. The starting icons follow the stored slType. The listeners then write "TP-1" or "TP-2"
 * back and repaint the icons through this panel's fields.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.e_2;
import com.codename1.w.l_2;
import com.norvera.rpcontrol.settings.DeviceSettings;

public class ShiftModePanel extends com.codename1.w.n {

    /**
     * Package-private so SelectTpOneAction and SelectTpTwoAction can swap the icons on both
     * buttons.
     */
    com.codename1.w.ah sqButton;

    com.codename1.w.ah msButton;

    public ShiftModePanel() {
        final String slModel = DeviceSettings.getInstance().slType.r_();
        final com.codename1.w.k.d theme = com.codename1.w.k.d.e();
        a(com.codename1.w.e.a_2.a());
        sqButton = new com.codename1.w.ah();
        sqButton.a("SQButton");
        sqButton.f(true);
        // Sequential starts as selected; only a stored type ending in "1" or "2" changes this
        // below, so any other value keeps this default.
        sqButton.e(theme.e("sq_selected.png"));
        sqButton.b("SEQUENTIAL");
        sqButton.u(0);
        msButton = new com.codename1.w.ah();
        msButton.b("MULTI-STAGE");
        msButton.a("MSButton");
        msButton.f(true);
        msButton.e(theme.e("ms_unselected.png"));
        msButton.u(0);
        new e_2(sqButton, msButton);
        b("North", com.codename1.w.e.b.a(new l_2[]{
                com.codename1.w.e.c.a(new l_2[]{new com.codename1.w.z("SELECT TYPE")}),
                new com.codename1.f.f("You can change this later in settings, and it will update when a shift light is connected.")}));
        b("Center", com.codename1.w.e.d.a(2, sqButton, msButton));
        // For example, a stored "TP-2" ends in "2", so the multi-stage icon shows as selected.
        if (slModel.endsWith("1")) {
            sqButton.e(theme.e("sq_selected.png"));
            msButton.e(theme.e("ms_unselected.png"));
        } else if (slModel.endsWith("2")) {
            sqButton.e(theme.e("sq_unselected.png"));
            msButton.e(theme.e("ms_selected.png"));
        }
        // Both actions get this panel and the same theme, so a click can reach both buttons and
        // load the matching images.
        sqButton.a(SelectTpOneAction.create(this, theme));
        msButton.a(SelectTpTwoAction.create(this, theme));
    }
}
