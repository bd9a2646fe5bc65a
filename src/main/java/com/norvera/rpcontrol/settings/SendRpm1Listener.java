/*
 * Stateless listener with one shared instance that passes every event to DeviceSettings.sendRpm1,
 * returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendRpm1Listener implements com.codename1.r.f {
    private static final SendRpm1Listener INSTANCE = new SendRpm1Listener();

    private SendRpm1Listener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpm1(evt);
    }
}
