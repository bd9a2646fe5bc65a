package com.norvera.rpcontrol.chart;

/**
 * Routes each event to AccelerometerChart.access$800 for the screen given at creation.
 */
final class ScreenRefreshAction implements com.codename1.w.b.b {

    private final AccelerometerChart screen;

    private ScreenRefreshAction(AccelerometerChart screen) {
        this.screen = screen;
    }

    public static com.codename1.w.b.b create(AccelerometerChart screen) {
        return new ScreenRefreshAction(screen);
    }

    @Override
    public void a(final com.codename1.w.b.a_2 evt) {
        AccelerometerChart.access$800(screen, evt);
    }
}
