package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayR implements com.codename1.r.f {
    private static final EventRelayR INSTANCE = new EventRelayR();

    private EventRelayR() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$2500(evt);
    }
}
