package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.access$2400 with the controller, panel and handler
 * captured at creation. These references stay fixed.
 */
final class ChooserBinder implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.w.n panel;

    private final d_2 handler;

    private ChooserBinder(ProfileController controller, com.codename1.w.n panel, d_2 handler) {
        this.controller = controller;
        this.panel = panel;
        this.handler = handler;
    }

    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.w.n panel, d_2 handler) {
        return new ChooserBinder(controller, panel, handler);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.access$2400(controller, panel, handler, evt);
    }
}
