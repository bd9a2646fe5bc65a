package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.nextLevel4Mode with the controller, label and button
 * fixed at creation. These fields never change afterwards.
 */
final class NextLevel4ModeAction implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.f.f label;

    private final d_2 button;

    private NextLevel4ModeAction(ProfileController controller, com.codename1.f.f label, d_2 button) {
        this.controller = controller;
        this.label = label;
        this.button = button;
    }

    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.f.f label, d_2 button) {
        return new NextLevel4ModeAction(controller, label, button);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.nextLevel4Mode(controller, label, button, evt);
    }
}
