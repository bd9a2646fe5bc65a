package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Carries six references fixed at creation and passes them, with the event, to
 * ProfileController.access$1300.
 */
final class ChooserUpdateListener implements com.codename1.r.f {

    private final ProfileController controller;

    private final d_2 sourceButton;

    private final com.codename1.w.n panel;

    private final d_2 targetButton;

    private final com.codename1.w.z chooser;

    private final com.codename1.f.f label;

    private ChooserUpdateListener(ProfileController controller, d_2 sourceButton, com.codename1.w.n panel, d_2 targetButton, com.codename1.w.z chooser, com.codename1.f.f label) {
        this.controller = controller;
        this.sourceButton = sourceButton;
        this.panel = panel;
        this.targetButton = targetButton;
        this.chooser = chooser;
        this.label = label;
    }

    public static com.codename1.r.f create(ProfileController controller, d_2 sourceButton, com.codename1.w.n panel, d_2 targetButton, com.codename1.w.z chooser, com.codename1.f.f label) {
        return new ChooserUpdateListener(controller, sourceButton, panel, targetButton, chooser, label);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        // The argument order must follow the access$1300 parameter list. sourceButton and
        // targetButton share a type, so swapping them would still compile.
        ProfileController.access$1300(controller, sourceButton, panel, targetButton, chooser, label, evt);
    }
}
