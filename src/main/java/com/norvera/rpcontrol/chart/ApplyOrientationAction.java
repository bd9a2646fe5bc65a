/*
 * Bundles a fixed set of widget references with one handler method: create stores the ten
 * references through the private constructor, and a hands them back unchanged on every event.
 * Nothing is reassigned after construction, so repeated orientation changes always reach the same
 * objects.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.i_2;

/**
 * Holds the form and the nine widgets given at creation, so each orientation change can pass them
 * all to MainForm.applyOrientation in one call.
 */
final class ApplyOrientationAction implements com.codename1.w.b.b {
    private final MainForm owner;
    private final com.codename1.f.a_2 settingsButton;
    private final com.codename1.w.n buttonRow;
    private final i_2 autoButton;
    private final d_2 logsButton;
    private final com.codename1.w.z recTitle;
    private final com.codename1.w.j.e chartLayout;
    private final com.codename1.w.n accelContainer;
    private final com.codename1.w.n chartContainer;
    private final com.codename1.w.n gForceBox;

    /**
     * Parameter order here, in create and in the call inside a must stay the same; buttonRow,
     * accelContainer, chartContainer and gForceBox share one type, so swapping any two of them
     * would still compile and reach the handler in the wrong slots.
     */
    private ApplyOrientationAction(MainForm owner, com.codename1.f.a_2 settingsButton, com.codename1.w.n buttonRow, i_2 autoButton, d_2 logsButton, com.codename1.w.z recTitle, com.codename1.w.j.e chartLayout, com.codename1.w.n accelContainer, com.codename1.w.n chartContainer, com.codename1.w.n gForceBox) {
        this.owner = owner;
        this.settingsButton = settingsButton;
        this.buttonRow = buttonRow;
        this.autoButton = autoButton;
        this.logsButton = logsButton;
        this.recTitle = recTitle;
        this.chartLayout = chartLayout;
        this.accelContainer = accelContainer;
        this.chartContainer = chartContainer;
        this.gForceBox = gForceBox;
    }

    /**
     * The only way to build one, since the constructor is private; the result is typed as the
     * listener interface, so callers never need this class by name.
     */
    public static com.codename1.w.b.b create(MainForm owner, com.codename1.f.a_2 settingsButton, com.codename1.w.n buttonRow, i_2 autoButton, d_2 logsButton, com.codename1.w.z recTitle, com.codename1.w.j.e chartLayout, com.codename1.w.n accelContainer, com.codename1.w.n chartContainer, com.codename1.w.n gForceBox) {
        return new ApplyOrientationAction(owner, settingsButton, buttonRow, autoButton, logsButton, recTitle, chartLayout, accelContainer, chartContainer, gForceBox);
    }

    @Override
    public void a(com.codename1.w.b.a_2 event) {
        // The widgets go in constructor order with the event last, and this order has to match the
        // form handler's parameters.
        MainForm.applyOrientation(this.owner, this.settingsButton, this.buttonRow, this.autoButton, this.logsButton, this.recTitle, this.chartLayout, this.accelContainer, this.chartContainer, this.gForceBox, event);
    }
}
