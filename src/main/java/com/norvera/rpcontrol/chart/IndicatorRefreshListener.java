package com.norvera.rpcontrol.chart;

/**
 * Same shape as IndicatorUpdateListener but routes to a different form handler, so the two are not
 * interchangeable.
 */
final class IndicatorRefreshListener implements com.codename1.r.f {
    private final MainForm controller;
    private final com.codename1.w.z indicator;

    private IndicatorRefreshListener(MainForm controller, com.codename1.w.z indicator) {
        this.controller = controller;
        this.indicator = indicator;
    }

    public static com.codename1.r.f create(MainForm controller, com.codename1.w.z indicator) {
        return new IndicatorRefreshListener(controller, indicator);
    }

    @Override
    public void a(com.codename1.r.d event) {
        MainForm.access$1300(this.controller, this.indicator, event);
    }
}
