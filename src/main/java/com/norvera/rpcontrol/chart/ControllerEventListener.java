package com.norvera.rpcontrol.chart;

/**
 * Passes every event straight to the form. It holds only the form reference.
 */
final class ControllerEventListener implements com.codename1.r.f {
    private final MainForm controller;

    private ControllerEventListener(MainForm controller) {
        this.controller = controller;
    }

    public static com.codename1.r.f create(MainForm controller) {
        return new ControllerEventListener(controller);
    }

    @Override
    public void a(com.codename1.r.d event) {
        MainForm.access$900(this.controller, event);
    }
}
