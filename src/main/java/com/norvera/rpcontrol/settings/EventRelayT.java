package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayT implements com.codename1.r.f {
    private static final EventRelayT INSTANCE = new EventRelayT();

    private EventRelayT() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$2100(evt);
    }
}
