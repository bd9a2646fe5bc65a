/*
 * Keeps only the owning MainForm, set once through create, and passes it with each event to
 * MainForm.toggleRecording; no recording state lives here.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards each event with the owning form to MainForm.toggleRecording.
 */
final class ToggleRecordingAction implements b {

    private final MainForm owner;

    private ToggleRecordingAction(MainForm owner) {
        this.owner = owner;
    }

    public static b create(MainForm owner) {
        return new ToggleRecordingAction(owner);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.toggleRecording(owner, evt);
    }
}
