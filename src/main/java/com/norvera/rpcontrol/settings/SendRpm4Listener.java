/*
 * Stateless listener with one shared instance that passes every event to DeviceSettings.sendRpm4,
 * returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendRpm4Listener implements com.codename1.r.f {
    private static final SendRpm4Listener INSTANCE = new SendRpm4Listener();

    private SendRpm4Listener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpm4(evt);
    }
}
