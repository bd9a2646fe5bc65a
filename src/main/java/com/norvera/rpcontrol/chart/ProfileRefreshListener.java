package com.norvera.rpcontrol.chart;

/**
 * Passes the settings object captured at creation, with each event, to
 * ProfileController.access$400.
 */
final class ProfileRefreshListener implements com.codename1.r.f {

    private final com.codename1.w.ak settings;

    private ProfileRefreshListener(com.codename1.w.ak settings) {
        this.settings = settings;
    }

    public static com.codename1.r.f create(com.codename1.w.ak settings) {
        return new ProfileRefreshListener(settings);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.access$400(settings, evt);
    }
}
