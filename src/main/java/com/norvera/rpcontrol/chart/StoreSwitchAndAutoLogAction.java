/*
 * Turns a button action into one static call that carries three fixed references. The constructor
 * is private, so create is the only way to build one.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.storeSwitchAndAutoLog together with the controller,
 * label and button captured at creation.
 */
final class StoreSwitchAndAutoLogAction implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.f.f label;

    private final d_2 button;

    private StoreSwitchAndAutoLogAction(ProfileController controller, com.codename1.f.f label, d_2 button) {
        this.controller = controller;
        this.label = label;
        this.button = button;
    }

    /**
     * The return type is the action interface, so callers never name this class.
     */
    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.f.f label, d_2 button) {
        return new StoreSwitchAndAutoLogAction(controller, label, button);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        // The event goes last, after the captured references.
        ProfileController.storeSwitchAndAutoLog(controller, label, button, evt);
    }
}
