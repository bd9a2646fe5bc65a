package com.norvera.rpcontrol.chart;

/**
 * Passes the picker captured at creation, and the event, to ProfileController.pickRpm3.
 */
final class PickRpm3Action implements com.codename1.w.b.b {

    private final com.codename1.w.i.k picker;

    private PickRpm3Action(com.codename1.w.i.k picker) {
        this.picker = picker;
    }

    public static com.codename1.w.b.b create(com.codename1.w.i.k picker) {
        return new PickRpm3Action(picker);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        ProfileController.pickRpm3(picker, evt);
    }
}
