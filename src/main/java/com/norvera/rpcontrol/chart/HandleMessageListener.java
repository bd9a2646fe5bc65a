package com.norvera.rpcontrol.chart;

/**
 * Passes every event straight to MainForm.handleMessage. It holds only the form reference.
 */
final class HandleMessageListener implements com.codename1.r.f {
    private final MainForm owner;

    private HandleMessageListener(MainForm owner) {
        this.owner = owner;
    }

    public static com.codename1.r.f create(MainForm owner) {
        return new HandleMessageListener(owner);
    }

    @Override
    public void a(com.codename1.r.d event) {
        MainForm.handleMessage(this.owner, event);
    }
}
