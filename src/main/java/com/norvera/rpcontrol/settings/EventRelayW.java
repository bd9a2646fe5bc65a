package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayW implements com.codename1.r.f {
    private static final EventRelayW INSTANCE = new EventRelayW();

    private EventRelayW() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$1500(evt);
    }
}
