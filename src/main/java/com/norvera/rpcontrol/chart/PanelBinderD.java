package com.norvera.rpcontrol.chart;

/**
 * Goes to ProfileController's access$800, not to AccelerometerChart's method of the same name.
 */
final class PanelBinderD implements com.codename1.w.b.b {

    private final com.codename1.w.i.k panel;

    private PanelBinderD(com.codename1.w.i.k panel) {
        this.panel = panel;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k panel) {
        return new PanelBinderD(panel);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.access$800(panel, evt);
    }
}
