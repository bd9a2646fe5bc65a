/*
 * Stateless listener with one shared instance that passes every event to
 * DeviceSettings.sendLightDirection; getInstance always returns that instance.
 */
package com.norvera.rpcontrol.settings;

final class SendLightDirectionListener implements com.codename1.r.f {
    private static final SendLightDirectionListener INSTANCE = new SendLightDirectionListener();

    private SendLightDirectionListener() {
    }

    public static com.codename1.r.f getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.r.d evt) {
        DeviceSettings.sendLightDirection(evt);
    }
}
