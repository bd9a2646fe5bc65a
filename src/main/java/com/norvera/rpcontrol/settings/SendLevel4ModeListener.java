/*
 * Stateless listener with one shared instance that passes every event to
 * DeviceSettings.sendLevel4Mode; getInstance always returns it.
 */
package com.norvera.rpcontrol.settings;

final class SendLevel4ModeListener implements com.codename1.r.f {
    private static final SendLevel4ModeListener INSTANCE = new SendLevel4ModeListener();

    private SendLevel4ModeListener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendLevel4Mode(evt);
    }
}
