package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and each event, to ProfileController.pickRpm1.
 */
final class PickRpm1Action implements com.codename1.w.b.b {

    private final com.codename1.w.i.k picker;

    private PickRpm1Action(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k picker) {
        return new PickRpm1Action(picker);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.pickRpm1(picker, evt);
    }
}
