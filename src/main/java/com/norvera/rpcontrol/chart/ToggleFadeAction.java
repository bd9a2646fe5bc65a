/*
 * Stateless listener shared as a single instance from getInstance; each event is passed unchanged
 * to ProfileController.toggleFade.
 */
package com.norvera.rpcontrol.chart;

final class ToggleFadeAction implements com.codename1.w.b.b {

    private static final ToggleFadeAction instance = new ToggleFadeAction();

    private ToggleFadeAction() {
    }

    public static com.codename1.w.b.b getInstance() {
        return instance;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.toggleFade(evt);
    }
}
