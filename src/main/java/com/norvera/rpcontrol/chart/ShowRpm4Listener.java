package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, together with each event, to
 * ProfileController.showRpm4.
 */
final class ShowRpm4Listener implements com.codename1.r.f {

    private final com.codename1.w.i.k picker;

    private ShowRpm4Listener(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.r.f create(com.codename1.w.i.k picker) {
        return new ShowRpm4Listener(picker);
    }

    @Override
    public void a(com.codename1.r.d evt) {
        ProfileController.showRpm4(picker, evt);
    }
}
