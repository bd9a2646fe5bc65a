package com.norvera.rpcontrol.chart;

/**
 * Passes the panel captured at creation, and the event, to ProfileController.access$2000.
 */
final class PanelBinderC implements com.codename1.w.b.b {

    private final com.codename1.w.i.k panel;

    private PanelBinderC(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k panel) {
        return new PanelBinderC(panel);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.access$2000(panel, evt);
    }
}
