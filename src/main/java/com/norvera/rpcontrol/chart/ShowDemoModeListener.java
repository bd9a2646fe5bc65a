package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

/**
 * Keeps only the demoButton and passes it, with each event, to ProfileController.showDemoMode.
 */
final class ShowDemoModeListener implements com.codename1.r.f {

    private final d_2 demoButton;

    private ShowDemoModeListener(d_2 demoButton) {
        this.demoButton = demoButton;
    }

    public static com.codename1.r.f create(d_2 demoButton) {
        return new ShowDemoModeListener(demoButton);
    }

    @Override
    public void a(final com.codename1.r.d evt) {
        ProfileController.showDemoMode(demoButton, evt);
    }
}
