/*
 * Binds a MainForm and its AUTO button at creation, and each call to a forwards them with the
 * event to the static MainForm.toggleAutoLogging; this class keeps no toggle state itself.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.i_2;

/**
 * Passes the owner, the AUTO button and each event to MainForm.toggleAutoLogging.
 */
final class ToggleAutoLoggingAction implements b {

    private final MainForm owner;
    private final i_2 autoButton;

    private ToggleAutoLoggingAction(MainForm owner, i_2 autoButton) {
        this.owner = owner;
        this.autoButton = autoButton;
    }

    public static b create(MainForm owner, i_2 autoButton) {
        return new ToggleAutoLoggingAction(owner, autoButton);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.toggleAutoLogging(owner, autoButton, evt);
    }
}
