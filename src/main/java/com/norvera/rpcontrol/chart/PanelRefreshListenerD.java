package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, together with each event, to
 * ProfileController.access$700.
 */
final class PanelRefreshListenerD implements com.codename1.r.f {

    private final com.codename1.w.i.k panel;

    private PanelRefreshListenerD(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k panel) {
        return new PanelRefreshListenerD(panel);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.access$700(panel, evt);
    }
}
