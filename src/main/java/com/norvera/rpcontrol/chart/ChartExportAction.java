package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes the chart, its AccelerationTracker data and each event to the static
 * AccelerometerChart.access$1100.
 */
final class ChartExportAction implements f {

    private final AccelerometerChart owner;
    private final AccelerationTracker logData;

    private ChartExportAction(AccelerometerChart owner, AccelerationTracker logData) {
        this.owner = owner;
        this.logData = logData;
    }

    public static f createChartExport(AccelerometerChart owner, AccelerationTracker logData) {
        return new ChartExportAction(owner, logData);
    }

    @Override
    public void a(d evt) {
        AccelerometerChart.access$1100(owner, logData, evt);
    }
}
