package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

/**
 * Forwards a click to MainForm.showLogs together with the owning form and the settings button.
 */
final class ShowLogsAction implements b {

    private final MainForm owner;
    private final com.codename1.f.a_2 settingsButton;

    private ShowLogsAction(MainForm owner, com.codename1.f.a_2 settingsButton) {
        this.owner = owner;
        this.settingsButton = settingsButton;
    }

    public static b create(MainForm owner, com.codename1.f.a_2 settingsButton) {
        return new ShowLogsAction(owner, settingsButton);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.showLogs(owner, settingsButton, evt);
    }
}
