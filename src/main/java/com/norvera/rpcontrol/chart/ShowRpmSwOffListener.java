package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and each event, to ProfileController.showRpmSwOff.
 */
final class ShowRpmSwOffListener implements com.codename1.r.f {

    private final com.codename1.w.i.k picker;

    private ShowRpmSwOffListener(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k picker) {
        return new ShowRpmSwOffListener(picker);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.showRpmSwOff(picker, evt);
    }
}
