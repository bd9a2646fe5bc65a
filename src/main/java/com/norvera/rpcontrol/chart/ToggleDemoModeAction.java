package com.norvera.rpcontrol.chart;

/**
 * Holds no state, so every caller gets the same instance. Events go to
 * ProfileController.toggleDemoMode.
 */
final class ToggleDemoModeAction implements com.codename1.w.b.b {

    private static final ToggleDemoModeAction instance = new ToggleDemoModeAction();

    private ToggleDemoModeAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.toggleDemoMode(evt);
    }
}
