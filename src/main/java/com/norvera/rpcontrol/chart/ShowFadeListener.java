package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Passes the controller, both choosers, the button and the label, with each event, to
 * ProfileController.showFade.
 */
final class ShowFadeListener implements com.codename1.r.f {

    private final ProfileController controller;

    private final com.codename1.w.n fadeChooser;

    private final com.codename1.w.n stepChooser;

    private final d_2 button;

    private final com.codename1.f.f label;

    private ShowFadeListener(ProfileController controller, com.codename1.w.n fadeChooser, com.codename1.w.n stepChooser, d_2 button, com.codename1.f.f label) {
        this.controller = controller;
        this.fadeChooser = fadeChooser;
        this.stepChooser = stepChooser;
        this.button = button;
        this.label = label;
    }

    public static com.codename1.r.f create(ProfileController controller, com.codename1.w.n fadeChooser, com.codename1.w.n stepChooser, d_2 button, com.codename1.f.f label) {
        return new ShowFadeListener(controller, fadeChooser, stepChooser, button, label);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        // fadeChooser and stepChooser share a type, so swapping their order here would compile
        // silently.
        ProfileController.showFade(controller, fadeChooser, stepChooser, button, label, evt);
    }
}
