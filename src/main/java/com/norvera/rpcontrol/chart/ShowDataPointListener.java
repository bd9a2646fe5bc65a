package com.norvera.rpcontrol.chart;

/**
 * Passes each event to MainForm.showDataPoint along with three indicators fixed at creation.
 */
final class ShowDataPointListener implements com.codename1.r.f {
    private final MainForm owner;
    private final com.codename1.w.z rpmLabel;
    private final com.codename1.w.z shiftLightIndicator;
    private final com.codename1.w.z gForceLabel;

    private ShowDataPointListener(MainForm owner, com.codename1.w.z rpmLabel, com.codename1.w.z shiftLightIndicator, com.codename1.w.z gForceLabel) {
        this.owner = owner;
        this.rpmLabel = rpmLabel;
        this.shiftLightIndicator = shiftLightIndicator;
        this.gForceLabel = gForceLabel;
    }

    public static com.codename1.r.f create(MainForm owner, com.codename1.w.z rpmLabel, com.codename1.w.z shiftLightIndicator, com.codename1.w.z gForceLabel) {
        return new ShowDataPointListener(owner, rpmLabel, shiftLightIndicator, gForceLabel);
    }

    @Override
    public void a(com.codename1.r.d event) {
        // The indicators go in constructor order, rpmLabel first, and the event comes last.
        MainForm.showDataPoint(this.owner, this.rpmLabel, this.shiftLightIndicator, this.gForceLabel, event);
    }
}
