/*
 * create fixes the owning MainForm and one indicator, and a forwards both with each event to the
 * static MainForm.showDirection, which does all of the work.
 */
package com.norvera.rpcontrol.chart;

/**
 * Same shape as UpdateConnectionStateListener but routes to MainForm.showDirection, so the two are
 * not interchangeable.
 */
final class ShowDirectionListener implements com.codename1.r.f {
    private final MainForm owner;
    private final com.codename1.w.z shiftLightIndicator;

    private ShowDirectionListener(MainForm owner, com.codename1.w.z shiftLightIndicator) {
        this.owner = owner;
        this.shiftLightIndicator = shiftLightIndicator;
    }

    public static com.codename1.r.f create(MainForm owner, com.codename1.w.z shiftLightIndicator) {
        return new ShowDirectionListener(owner, shiftLightIndicator);
    }

    @Override
    public void a(com.codename1.r.d event) {
        // The arguments go owner, indicator, event, which matches the parameter order of
        // showDirection.
        MainForm.showDirection(this.owner, this.shiftLightIndicator, event);
    }
}
