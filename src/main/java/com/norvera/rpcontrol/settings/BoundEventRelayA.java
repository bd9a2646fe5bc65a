package com.norvera.rpcontrol.settings;

/**
 * Holds one DeviceSettings, so every event is passed on together with that same owner.
 */
final class BoundEventRelayA implements com.codename1.r.f {
    private final DeviceSettings owner;

    private BoundEventRelayA(DeviceSettings owner) {
        this.owner = owner;
    }

    public static com.codename1.r.f bind(DeviceSettings owner) {
        return new BoundEventRelayA(owner);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.access$400(owner, evt);
    }
}
