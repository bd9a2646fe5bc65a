package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.editBrightness with the controller, label and button
 * fixed at creation. None of these is ever reassigned.
 */
final class EditBrightnessAction implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.f.f label;

    private final d_2 button;

    private EditBrightnessAction(ProfileController controller, com.codename1.f.f label, d_2 button) {
        this.controller = controller;
        this.label = label;
        this.button = button;
    }

    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.f.f label, d_2 button) {
        return new EditBrightnessAction(controller, label, button);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.editBrightness(controller, label, button, evt);
    }
}
