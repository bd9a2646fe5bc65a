package com.norvera.rpcontrol.chart;

/**
 * Holds no state, so the one shared instance can be registered on any number of components.
 */
final class HelpDialogAction implements com.codename1.w.b.b {

    private static final HelpDialogAction instance = new HelpDialogAction();

    private HelpDialogAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.access$1700(evt);
    }
}
