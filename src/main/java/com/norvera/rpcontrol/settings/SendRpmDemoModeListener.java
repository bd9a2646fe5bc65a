/*
 * Stateless listener with one shared instance that passes every event to
 * DeviceSettings.sendRpmDemoMode; getInstance always returns it.
 */
package com.norvera.rpcontrol.settings;

final class SendRpmDemoModeListener implements com.codename1.r.f {
    private static final SendRpmDemoModeListener INSTANCE = new SendRpmDemoModeListener();

    private SendRpmDemoModeListener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendRpmDemoMode(evt);
    }
}
