package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.n;
import com.codename1.w.u;

/**
 * Listener that hands the owner, the panel, the view and each event to MainForm.refreshChart.
 */
final class ChartRefreshAction implements f {

    private final MainForm owner;
    private final n panel;
    private final u view;

    private ChartRefreshAction(MainForm owner, n panel, u view) {
        this.owner = owner;
        this.panel = panel;
        this.view = view;
    }

    public static f createChartRefresh(MainForm owner, n panel, u view) {
        return new ChartRefreshAction(owner, panel, view);
    }

    @Override
    public void a(d evt) {
        MainForm.refreshChart(owner, panel, view, evt);
    }
}
