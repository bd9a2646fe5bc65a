/*
 * Adapts a com.codename1.r.f callback to RpmIndicator: each call of a, whatever its event, reloads
 * the indicator's four frames for the current light direction.
 */
package com.norvera.rpcontrol.chart;

final class RpmIndicatorRefreshListener implements com.codename1.r.f {
    private final RpmIndicator indicator;

    private RpmIndicatorRefreshListener(RpmIndicator indicator) {
        this.indicator = indicator;
    }

    public static com.codename1.r.f create(RpmIndicator indicator) {
        return new RpmIndicatorRefreshListener(indicator);
    }

    @Override
    public void a(com.codename1.r.d event) {
        this.indicator.loadImages();
    }

}
