/*
 * Captures the owning MainForm and the settings button once, then forwards both with every event
 * to the static MainForm.toggleSettingsPopup; ShowLogsAction stores the same pair but calls
 * showLogs.
 */
package com.norvera.rpcontrol.chart;

/**
 * Passes each event to MainForm.toggleSettingsPopup along with the settings button captured at
 * creation.
 */
final class ToggleSettingsPopupAction implements com.codename1.w.b.b {
    private final MainForm owner;
    private final com.codename1.f.a_2 settingsButton;

    private ToggleSettingsPopupAction(MainForm owner, com.codename1.f.a_2 settingsButton) {
        this.owner = owner;
        this.settingsButton = settingsButton;
    }

    public static com.codename1.w.b.b create(MainForm owner, com.codename1.f.a_2 settingsButton) {
        return new ToggleSettingsPopupAction(owner, settingsButton);
    }

    @Override
    public void a(com.codename1.w.b.a_2 event) {
        // Both fields are final, so repeated events always pass the same button.
        MainForm.toggleSettingsPopup(this.owner, this.settingsButton, event);
    }
}
