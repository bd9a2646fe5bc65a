package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayV implements com.codename1.r.f {
    private static final EventRelayV INSTANCE = new EventRelayV();

    private EventRelayV() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$1700(evt);
    }
}
