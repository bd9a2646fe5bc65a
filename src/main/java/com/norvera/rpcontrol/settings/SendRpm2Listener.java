/*
 * Stateless listener with one shared instance that passes every event to DeviceSettings.sendRpm2,
 * returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendRpm2Listener implements com.codename1.r.f {
    private static final SendRpm2Listener INSTANCE = new SendRpm2Listener();

    private SendRpm2Listener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpm2(evt);
    }
}
