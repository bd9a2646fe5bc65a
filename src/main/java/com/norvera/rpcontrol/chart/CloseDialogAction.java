package com.norvera.rpcontrol.chart;

/**
 * Holds no state, so every caller gets the same instance. Events go to
 * ProfileController.access$500.
 */
final class CloseDialogAction implements com.codename1.w.b.b {

    private static final CloseDialogAction instance = new CloseDialogAction();

    private CloseDialogAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.access$500(evt);
    }
}
