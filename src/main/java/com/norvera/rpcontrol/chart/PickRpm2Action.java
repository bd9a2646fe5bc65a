package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and the event, to ProfileController.pickRpm2.
 */
final class PickRpm2Action implements com.codename1.w.b.b {

    private final com.codename1.w.i.k picker;

    private PickRpm2Action(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k picker) {
        return new PickRpm2Action(picker);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.pickRpm2(picker, evt);
    }
}
