package com.norvera.rpcontrol.chart;

/**
 * Passes each event to MainForm.updateConnectionState along with the rpm label fixed at creation.
 * It keeps no other state.
 */
final class UpdateConnectionStateListener implements com.codename1.r.f {
    private final MainForm owner;
    private final com.codename1.w.z rpmLabel;

    private UpdateConnectionStateListener(MainForm owner, com.codename1.w.z rpmLabel) {
        this.owner = owner;
        this.rpmLabel = rpmLabel;
    }

    public static com.codename1.r.f create(MainForm owner, com.codename1.w.z rpmLabel) {
        return new UpdateConnectionStateListener(owner, rpmLabel);
    }

    @Override
    public void a(com.codename1.r.d event) {
        MainForm.updateConnectionState(this.owner, this.rpmLabel, event);
    }
}
