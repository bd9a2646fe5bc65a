package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayP implements com.codename1.r.f {
    private static final EventRelayP INSTANCE = new EventRelayP();

    private EventRelayP() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$2700(evt);
    }
}
