package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.n;
import com.codename1.w.u;

/**
 * Listener that hands the owner, the logs container, the logs form and each event to
 * MainForm.refreshLogs.
 */
final class RefreshLogsListener implements f {

    private final MainForm owner;
    private final n datalogsContainer;
    private final u dlg;

    private RefreshLogsListener(MainForm owner, n datalogsContainer, u dlg) {
        this.owner = owner;
        this.datalogsContainer = datalogsContainer;
        this.dlg = dlg;
    }

    public static f create(MainForm owner, n datalogsContainer, u dlg) {
        return new RefreshLogsListener(owner, datalogsContainer, dlg);
    }

    @Override
    public void a(d evt) {
        MainForm.refreshLogs(owner, datalogsContainer, dlg, evt);
    }
}
