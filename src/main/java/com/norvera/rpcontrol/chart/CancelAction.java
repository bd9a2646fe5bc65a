package com.norvera.rpcontrol.chart;

/**
 * Holds no state, so there is one shared instance. Events go to ProfileController.access$3400.
 */
final class CancelAction implements com.codename1.w.b.b {

    private static final CancelAction instance = new CancelAction();

    private CancelAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.access$3400(evt);
    }
}
