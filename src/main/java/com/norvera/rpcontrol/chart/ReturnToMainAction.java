/*
 * Stores one MainForm at creation and hands it, with each event that a receives, to the static
 * MainForm.returnToMain.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with the owning form to MainForm.returnToMain.
 */
final class ReturnToMainAction implements b {

    private final MainForm owner;

    private ReturnToMainAction(MainForm owner) {
        this.owner = owner;
    }

    /**
     * The constructor is private, so this is the only factory.
     */
    public static b create(MainForm owner) {
        return new ReturnToMainAction(owner);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.returnToMain(owner, evt);
    }
}
