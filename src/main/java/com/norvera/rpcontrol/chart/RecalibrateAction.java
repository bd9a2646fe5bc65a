package com.norvera.rpcontrol.chart;

import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes the chart, tracker and status captured at creation, with the event, to
 * AccelerometerChart.recalibrate in that parameter order.
 */
final class RecalibrateAction implements com.codename1.w.b.b {

    private final AccelerometerChart chart;

    private final AccelerationTracker tracker;

    private final com.codename1.f.f status;

    private RecalibrateAction(AccelerometerChart chart, AccelerationTracker tracker, com.codename1.f.f status) {
        this.chart = chart;
        this.tracker = tracker;
        this.status = status;
    }

    public static com.codename1.w.b.b create(AccelerometerChart chart, AccelerationTracker tracker, com.codename1.f.f status) {
        return new RecalibrateAction(chart, tracker, status);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        AccelerometerChart.recalibrate(chart, tracker, status, evt);
    }
}
