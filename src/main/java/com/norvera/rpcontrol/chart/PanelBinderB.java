package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, and the event, to ProfileController.access$2700.
 */
final class PanelBinderB implements com.codename1.w.b.b {

    private final com.codename1.w.i.k panel;

    private PanelBinderB(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k panel) {
        return new PanelBinderB(panel);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.access$2700(panel, evt);
    }
}
