package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with the owning form to MainForm.reset.
 */
final class ResetAction implements b {

    private final MainForm owner;

    private ResetAction(MainForm owner) {
        this.owner = owner;
    }

    public static b createResetAction(MainForm owner) {
        return new ResetAction(owner);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.reset(owner, evt);
    }
}
