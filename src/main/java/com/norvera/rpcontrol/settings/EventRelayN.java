package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayN implements com.codename1.r.f {
    private static final EventRelayN INSTANCE = new EventRelayN();

    private EventRelayN() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$3100(evt);
    }
}
