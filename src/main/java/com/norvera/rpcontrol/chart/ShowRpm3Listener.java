package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, together with each event, to
 * ProfileController.showRpm3.
 */
final class ShowRpm3Listener implements com.codename1.r.f {

    private final com.codename1.w.i.k picker;

    private ShowRpm3Listener(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k picker) {
        return new ShowRpm3Listener(picker);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.showRpm3(picker, evt);
    }
}
