package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayU implements com.codename1.r.f {
    private static final EventRelayU INSTANCE = new EventRelayU();

    private EventRelayU() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$1900(evt);
    }
}
