package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, together with each event, to
 * ProfileController.showRpm1.
 */
final class ShowRpm1Listener implements com.codename1.r.f {

    private final com.codename1.w.i.k picker;

    private ShowRpm1Listener(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k picker) {
        return new ShowRpm1Listener(picker);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.showRpm1(picker, evt);
    }
}
