package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayO implements com.codename1.r.f {
    private static final EventRelayO INSTANCE = new EventRelayO();

    private EventRelayO() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$2900(evt);
    }
}
