/*
 * Stateless listener with one shared instance that passes every event to
 * DeviceSettings.sendStreamOn, returned by getInstance.
 */
package com.norvera.rpcontrol.settings;

final class SendStreamOnListener implements com.codename1.r.f {
    private static final SendStreamOnListener INSTANCE = new SendStreamOnListener();

    private SendStreamOnListener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendStreamOn(evt);
    }
}
