package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayS implements com.codename1.r.f {
    private static final EventRelayS INSTANCE = new EventRelayS();

    private EventRelayS() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$2300(evt);
    }
}
