/*
 * Holds a chart and a tracker fixed at creation, and for each event calls the static
 * AccelerometerChart.updateOffsets with them, so the chart is passed as an argument and is not the
 * receiver.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes the chart, its tracker and each event to the static
 * AccelerometerChart.updateOffsets.
 */
final class UpdateOffsetsListener implements f {

    private final AccelerometerChart chart;
    private final AccelerationTracker tracker;

    private UpdateOffsetsListener(AccelerometerChart chart, AccelerationTracker tracker) {
        this.chart = chart;
        this.tracker = tracker;
    }

    public static f create(AccelerometerChart chart, AccelerationTracker tracker) {
        return new UpdateOffsetsListener(chart, tracker);
    }

    @Override
    public void a(d evt) {
        // The chart comes first, then the tracker, then the event.
        AccelerometerChart.updateOffsets(chart, tracker, evt);
    }
}
