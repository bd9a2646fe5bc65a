package com.norvera.rpcontrol.chart;

/**
 * Hands both panels to ProfileController.access$900 in the same order. They share a type, so a
 * swap would still compile.
 */
final class DualPanelRefreshListener implements com.codename1.r.f {

    private final com.codename1.w.n firstPanel;

    private final com.codename1.w.n secondPanel;

    private DualPanelRefreshListener(com.codename1.w.n firstPanel, com.codename1.w.n secondPanel) {
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    public static com.codename1.r.f create(com.codename1.w.n firstPanel, com.codename1.w.n secondPanel) {
        return new DualPanelRefreshListener(firstPanel, secondPanel);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.access$900(firstPanel, secondPanel, evt);
    }
}
