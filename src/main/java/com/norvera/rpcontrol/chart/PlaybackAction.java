package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.z;

import java.util.Hashtable;

/**
 * Starts log playback: it loads the entries into the ChartPanel with the light indicator, then
 * starts the accelerometer chart's playback with the G-force label.
 */
final class PlaybackAction implements b {

    private final ChartPanel chart;
    private final Hashtable entries;
    private final z lightIndicator;
    private final AccelerometerChart accelChart;
    private final z gForceLabel;

    private PlaybackAction(ChartPanel chart, Hashtable entries,
                           z lightIndicator, AccelerometerChart accelChart, z gForceLabel) {
        this.chart = chart;
        this.entries = entries;
        this.lightIndicator = lightIndicator;
        this.accelChart = accelChart;
        this.gForceLabel = gForceLabel;
    }

    public static b createPlaybackAction(ChartPanel chart, Hashtable entries,
                                         z lightIndicator, AccelerometerChart accelChart, z gForceLabel) {
        return new PlaybackAction(chart, entries, lightIndicator, accelChart, gForceLabel);
    }

    @Override
    public void a(a_2 evt) {
        com.codename1.a.a_2.b("Log played back", "");
        // load must run before startPlayback, as the note below marks.
        chart.load(entries, lightIndicator);
        accelChart.startPlayback(gForceLabel); //after load
    }
}
