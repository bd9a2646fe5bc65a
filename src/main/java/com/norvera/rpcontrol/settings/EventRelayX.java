package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayX implements com.codename1.r.f {
    private static final EventRelayX INSTANCE = new EventRelayX();

    private EventRelayX() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$1300(evt);
    }
}
