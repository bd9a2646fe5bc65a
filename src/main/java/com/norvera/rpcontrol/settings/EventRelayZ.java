package com.norvera.rpcontrol.settings;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class EventRelayZ implements com.codename1.r.f {
    private static final EventRelayZ INSTANCE = new EventRelayZ();

    private EventRelayZ() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$900(evt);
    }
}
