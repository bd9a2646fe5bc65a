package com.norvera.rpcontrol.chart;

/**
 * Routes each event to AccelerometerChart.nextRange for the chart given at creation.
 */
final class NextRangeAction implements com.codename1.w.b.b {

    private final AccelerometerChart chart;

    private NextRangeAction(AccelerometerChart chart) {
        this.chart = chart;
    }

    public static com.codename1.w.b.b create(AccelerometerChart chart) {
        return new NextRangeAction(chart);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        AccelerometerChart.nextRange(chart, evt);
    }
}
