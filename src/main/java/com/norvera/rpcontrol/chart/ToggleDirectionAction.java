package com.norvera.rpcontrol.chart;

/**
 * Holds no state, so there is one shared instance. Events go to ProfileController.toggleDirection.
 */
final class ToggleDirectionAction implements com.codename1.w.b.b {

    private static final ToggleDirectionAction instance = new ToggleDirectionAction();

    private ToggleDirectionAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.toggleDirection(evt);
    }
}
