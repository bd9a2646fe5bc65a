package com.norvera.rpcontrol.chart;

/**
 * Passes each event to the form along with three indicators fixed at creation.
 */
final class TripleIndicatorListener implements com.codename1.r.f {
    private final MainForm controller;
    private final com.codename1.w.z zoneOne;
    private final com.codename1.w.z zoneTwo;
    private final com.codename1.w.z zoneThree;

    private TripleIndicatorListener(MainForm controller, com.codename1.w.z zoneOne, com.codename1.w.z zoneTwo, com.codename1.w.z zoneThree) {
        this.controller = controller;
        this.zoneOne = zoneOne;
        this.zoneTwo = zoneTwo;
        this.zoneThree = zoneThree;
    }

    public static com.codename1.r.f create(MainForm controller, com.codename1.w.z zoneOne, com.codename1.w.z zoneTwo, com.codename1.w.z zoneThree) {
        return new TripleIndicatorListener(controller, zoneOne, zoneTwo, zoneThree);
    }

    @Override
    public void a(com.codename1.r.d event) {
        // The indicators go in constructor order, zoneOne first, and the event comes last.
        MainForm.access$1500(this.controller, this.zoneOne, this.zoneTwo, this.zoneThree, event);
    }
}
