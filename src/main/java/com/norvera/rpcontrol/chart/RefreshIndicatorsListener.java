package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.z;

/**
 * Listener that passes the owner, both labels and each event to MainForm.refreshIndicators. It
 * holds no state of its own.
 */
final class RefreshIndicatorsListener implements f {

    private final MainForm owner;
    private final z rpmLabel;
    private final z shiftLightIndicator;

    private RefreshIndicatorsListener(MainForm owner, z rpmLabel, z shiftLightIndicator) {
        this.owner = owner;
        this.rpmLabel = rpmLabel;
        this.shiftLightIndicator = shiftLightIndicator;
    }

    public static f create(MainForm owner, z rpmLabel, z shiftLightIndicator) {
        return new RefreshIndicatorsListener(owner, rpmLabel, shiftLightIndicator);
    }

    @Override
    public void a(d evt) {
        MainForm.refreshIndicators(owner, rpmLabel, shiftLightIndicator, evt);
    }
}
