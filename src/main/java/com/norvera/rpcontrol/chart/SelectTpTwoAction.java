/*
 * Listener registered on ShiftModePanel's msButton that records the multi-stage type and swaps
 * both button icons, using the theme given to create.
 */
package com.norvera.rpcontrol.chart;

import com.norvera.rpcontrol.settings.DeviceSettings;

final class SelectTpTwoAction implements com.codename1.w.b.b {

    private final ShiftModePanel panel;

    private final com.codename1.w.k.d theme;

    private SelectTpTwoAction(final ShiftModePanel panel, final com.codename1.w.k.d theme) {
        this.panel = panel;
        this.theme = theme;
    }

    public static com.codename1.w.b.b create(final ShiftModePanel panel, final com.codename1.w.k.d theme) {
        return new SelectTpTwoAction(panel, theme);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        // The stored value ends in "2", which is the suffix ShiftModePanel's constructor checks to
        // pick the starting icons.
        DeviceSettings.getInstance().slType.a("TP-2");
        panel.sqButton.e(theme.e("sq_unselected.png"));
        panel.msButton.e(theme.e("ms_selected.png"));
    }
}
