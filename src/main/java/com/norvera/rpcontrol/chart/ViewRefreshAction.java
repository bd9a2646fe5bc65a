package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.u;

/**
 * Forwards each event with the captured view to MainForm.refreshView.
 */
final class ViewRefreshAction implements b {

    private final u view;

    private ViewRefreshAction(u view) {
        this.view = view;
    }

    public static b createViewRefreshAction(u view) {
        return new ViewRefreshAction(view);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.refreshView(view, evt);
    }
}
