package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.nextMode with the controller, panel and button
 * captured at creation. These references stay fixed.
 */
final class NextModeAction implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.w.n panel;

    private final d_2 button;

    private NextModeAction(ProfileController controller, com.codename1.w.n panel, d_2 button) {
        this.controller = controller;
        this.panel = panel;
        this.button = button;
    }

    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.w.n panel, d_2 button) {
        return new NextModeAction(controller, panel, button);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.nextMode(controller, panel, button, evt);
    }
}
