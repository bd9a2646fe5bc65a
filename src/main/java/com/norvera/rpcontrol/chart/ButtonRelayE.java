package com.norvera.rpcontrol.chart;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class ButtonRelayE implements com.codename1.w.b.b {
    private static final ButtonRelayE INSTANCE = new ButtonRelayE();

    private ButtonRelayE() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        InfoPage.access$900(evt);
    }
}
