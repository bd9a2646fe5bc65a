package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and the event, to ProfileController.pickRpm4.
 */
final class PickRpm4Action implements com.codename1.w.b.b {

    private final com.codename1.w.i.k picker;

    private PickRpm4Action(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k picker) {
        return new PickRpm4Action(picker);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        ProfileController.pickRpm4(picker, evt);
    }
}
