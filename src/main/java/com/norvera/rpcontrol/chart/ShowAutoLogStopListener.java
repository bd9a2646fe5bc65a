/*
 * The only state is a final picker set once, so each event reaches
 * ProfileController.showAutoLogStop with that object; ShowAutoLogStartListener has the same shape
 * but calls showAutoLogStart.
 */
package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and each event, to ProfileController.showAutoLogStop.
 */
final class ShowAutoLogStopListener implements com.codename1.r.f {

    private final com.codename1.w.i.k picker;

    private ShowAutoLogStopListener(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k picker) {
        return new ShowAutoLogStopListener(picker);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.showAutoLogStop(picker, evt);
    }
}
