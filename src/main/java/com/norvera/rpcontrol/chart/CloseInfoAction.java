package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Passes the captured info dialog and the event to MainForm.closeInfo instead of calling cf()
 * directly.
 */
final class CloseInfoAction implements b {

    private final p infoDialog;

    private CloseInfoAction(p infoDialog) {
        this.infoDialog = infoDialog;
    }

    public static b create(p infoDialog) {
        return new CloseInfoAction(infoDialog);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.closeInfo(infoDialog, evt);
    }
}
