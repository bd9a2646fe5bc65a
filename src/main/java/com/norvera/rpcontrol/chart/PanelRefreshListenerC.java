package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, together with each event, to
 * ProfileController.access$1900.
 */
final class PanelRefreshListenerC implements com.codename1.r.f {

    private final com.codename1.w.i.k panel;

    private PanelRefreshListenerC(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k panel) {
        return new PanelRefreshListenerC(panel);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.access$1900(panel, evt);
    }
}
