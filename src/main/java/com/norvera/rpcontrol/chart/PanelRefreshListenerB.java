package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, together with each event, to
 * ProfileController.access$2600.
 */
final class PanelRefreshListenerB implements com.codename1.r.f {

    private final com.codename1.w.i.k panel;

    private PanelRefreshListenerB(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k panel) {
        return new PanelRefreshListenerB(panel);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.access$2600(panel, evt);
    }
}
