package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, and each event, to ProfileController.access$4400.
 */
final class RefreshListenerE implements com.codename1.r.f {

    private final com.codename1.w.i.k panel;

    private RefreshListenerE(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k panel) {
        return new RefreshListenerE(panel);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.access$4400(panel, evt);
    }
}
