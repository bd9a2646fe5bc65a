package com.norvera.rpcontrol.chart;

/**
 * Passes each event to the form along with the one indicator fixed at creation. It keeps no other
 * state.
 */
final class IndicatorUpdateListener implements com.codename1.r.f {
    private final MainForm controller;
    private final com.codename1.w.z indicator;

    private IndicatorUpdateListener(MainForm controller, com.codename1.w.z indicator) {
        this.controller = controller;
        this.indicator = indicator;
    }

    public static com.codename1.r.f create(MainForm controller, com.codename1.w.z indicator) {
        return new IndicatorUpdateListener(controller, indicator);
    }

    @Override
    public void a(com.codename1.r.d event) {
        MainForm.access$1900(this.controller, this.indicator, event);
    }
}
