package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Carries six references fixed at creation and passes them, with the event, to
 * ProfileController.showPattern.
 */
final class ShowPatternListener implements com.codename1.r.f {

    private final ProfileController controller;

    private final d_2 modeButton;

    private final com.codename1.w.n panel;

    private final d_2 directionButton;

    private final com.codename1.w.z image;

    private final com.codename1.f.f label;

    private ShowPatternListener(ProfileController controller, d_2 modeButton, com.codename1.w.n panel, d_2 directionButton, com.codename1.w.z image, com.codename1.f.f label) {
        this.controller = controller;
        this.modeButton = modeButton;
        this.panel = panel;
        this.directionButton = directionButton;
        this.image = image;
        this.label = label;
    }

    public static com.codename1.r.f create(ProfileController controller, d_2 modeButton, com.codename1.w.n panel, d_2 directionButton, com.codename1.w.z image, com.codename1.f.f label) {
        return new ShowPatternListener(controller, modeButton, panel, directionButton, image, label);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        // The argument order must follow the showPattern parameter list. modeButton and
        // directionButton share a type, so swapping them would still compile.
        ProfileController.showPattern(controller, modeButton, panel, directionButton, image, label, evt);
    }
}
