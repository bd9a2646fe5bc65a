package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayM implements com.codename1.r.f {
    private static final EventRelayM INSTANCE = new EventRelayM();

    private EventRelayM() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$3300(evt);
    }
}
