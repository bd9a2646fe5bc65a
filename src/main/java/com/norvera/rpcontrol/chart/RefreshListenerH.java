package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, and each event, to ProfileController.access$3500.
 */
final class RefreshListenerH implements com.codename1.r.f {

    private final com.codename1.w.i.k panel;

    private RefreshListenerH(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k panel) {
        return new RefreshListenerH(panel);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.access$3500(panel, evt);
    }
}
