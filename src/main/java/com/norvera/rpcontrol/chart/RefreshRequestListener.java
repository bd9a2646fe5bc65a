package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Keeps only the handler and passes it, with each event, to ProfileController.access$600.
 */
final class RefreshRequestListener implements com.codename1.r.f {

    private final d_2 handler;

    private RefreshRequestListener(d_2 handler) {
        this.handler = handler;
    }

    public static com.codename1.r.f create(d_2 handler) {
        return new RefreshRequestListener(handler);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.access$600(handler, evt);
    }
}
