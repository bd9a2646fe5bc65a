package com.norvera.rpcontrol.chart;

/**
 * Hands the forward and reverse choosers to ProfileController.markDirection in that order. They
 * share a type, so a swap would still compile.
 */
final class MarkDirectionListener implements com.codename1.r.f {

    private final com.codename1.w.n forward;

    private final com.codename1.w.n reverse;

    private MarkDirectionListener(com.codename1.w.n forward, com.codename1.w.n reverse) {
        this.forward = forward;
        this.reverse = reverse;
    }

    public static com.codename1.r.f create(com.codename1.w.n forward, com.codename1.w.n reverse) {
        return new MarkDirectionListener(forward, reverse);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.markDirection(forward, reverse, evt);
    }
}
