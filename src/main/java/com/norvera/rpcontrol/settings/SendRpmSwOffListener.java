/*
 * Stateless listener with one shared instance that passes every event to
 * DeviceSettings.sendRpmSwOff, returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendRpmSwOffListener implements com.codename1.r.f {
    private static final SendRpmSwOffListener INSTANCE = new SendRpmSwOffListener();

    private SendRpmSwOffListener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpmSwOff(evt);
    }
}
