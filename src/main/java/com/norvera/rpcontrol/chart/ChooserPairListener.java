package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Passes the controller, both choosers, the handler and the label, with each event, to
 * ProfileController.access$1600.
 */
final class ChooserPairListener implements com.codename1.r.f {

    private final ProfileController controller;

    private final com.codename1.w.n firstChooser;

    private final com.codename1.w.n secondChooser;

    private final d_2 handler;

    private final com.codename1.f.f label;

    private ChooserPairListener(ProfileController controller, com.codename1.w.n firstChooser, com.codename1.w.n secondChooser, d_2 handler, com.codename1.f.f label) {
        this.controller = controller;
        this.firstChooser = firstChooser;
        this.secondChooser = secondChooser;
        this.handler = handler;
        this.label = label;
    }

    public static com.codename1.r.f create(ProfileController controller, com.codename1.w.n firstChooser, com.codename1.w.n secondChooser, d_2 handler, com.codename1.f.f label) {
        return new ChooserPairListener(controller, firstChooser, secondChooser, handler, label);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        // firstChooser and secondChooser share a type, so swapping their order here would compile
        // silently.
        ProfileController.access$1600(controller, firstChooser, secondChooser, handler, label, evt);
    }
}
