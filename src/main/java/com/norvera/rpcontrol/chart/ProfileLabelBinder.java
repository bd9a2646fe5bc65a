package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Forwards each event to ProfileController.access$3700 together with the controller, label and
 * handler captured at creation.
 */
final class ProfileLabelBinder implements com.codename1.w.b.b {

    private final ProfileController controller;

    private final com.codename1.f.f label;

    private final d_2 handler;

    private ProfileLabelBinder(ProfileController controller, com.codename1.f.f label, d_2 handler) {
        this.controller = controller;
        this.label = label;
        this.handler = handler;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static com.codename1.w.b.b create(ProfileController controller, com.codename1.f.f label, d_2 handler) {
        return new ProfileLabelBinder(controller, label, handler);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.access$3700(controller, label, handler, evt);
    }
}
