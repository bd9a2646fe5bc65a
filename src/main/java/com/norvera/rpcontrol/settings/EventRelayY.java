package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayY implements com.codename1.r.f {
    private static final EventRelayY INSTANCE = new EventRelayY();

    private EventRelayY() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$1100(evt);
    }
}
