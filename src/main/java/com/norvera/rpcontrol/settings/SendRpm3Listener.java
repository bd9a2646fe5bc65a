/*
 * Stateless listener with one shared instance that passes every event to DeviceSettings.sendRpm3,
 * returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendRpm3Listener implements com.codename1.r.f {
    private static final SendRpm3Listener INSTANCE = new SendRpm3Listener();

    private SendRpm3Listener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpm3(evt);
    }
}
