package com.norvera.rpcontrol.chart;

/**
 * Keeps no state, so one shared instance serves every registration.
 */
final class ButtonRelayG implements com.codename1.w.b.b {
    private static final ButtonRelayG INSTANCE = new ButtonRelayG();

    private ButtonRelayG() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        InfoPage.access$500(evt);
    }
}
