package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.access$2200 with the controller, label and handler
 * fixed at creation. None of these is ever reassigned.
 */
final class ValueBinder implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.f.f label;

    private final d_2 handler;

    private ValueBinder(ProfileController controller, com.codename1.f.f label, d_2 handler) {
        this.controller = controller;
        this.label = label;
        this.handler = handler;
    }

    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.f.f label, d_2 handler) {
        return new ValueBinder(controller, label, handler);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.access$2200(controller, label, handler, evt);
    }
}
