/*
 * Listener tied to one DeviceSettings that forwards each event, together with that owner, to
 * DeviceSettings.sendBrightness.
 */
package com.norvera.rpcontrol.settings;

final class SendBrightnessListener implements com.codename1.r.f {
    private final DeviceSettings owner;

    private SendBrightnessListener(DeviceSettings owner) {
        this.owner = owner;
    }

    public static com.codename1.r.f bind(DeviceSettings owner) {
        return new SendBrightnessListener(owner);
    }

    /** Two binds of the same owner are one listener, so unregisterListeners can remove it. */
    @Override
    public boolean equals(Object other) {
        return other instanceof SendBrightnessListener && ((SendBrightnessListener) other).owner == owner;
    }

    /**
     * Hashes by owner, so listeners that are equal, which share the same owner object, get equal
     * hash codes as hash-based collections require.
     */
    @Override
    public int hashCode() {
        return owner.hashCode();
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendBrightness(owner, evt);
    }
}
