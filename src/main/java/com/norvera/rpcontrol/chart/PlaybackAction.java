package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.z;

import java.util.Hashtable;

/**
 * Starts log playback: it loads the entries into the ChartPanel with the title label, then starts
 * the accelerometer chart's playback with the legend label.
 */
final class PlaybackAction implements b {

    private final ChartPanel chart;
    private final Hashtable entries;
    private final z titleLabel;
    private final AccelerometerChart statsPanel;
    private final z legendLabel;

    private PlaybackAction(ChartPanel chart, Hashtable entries,
                           z titleLabel, AccelerometerChart statsPanel, z legendLabel) {
        this.chart = chart;
        this.entries = entries;
        this.titleLabel = titleLabel;
        this.statsPanel = statsPanel;
        this.legendLabel = legendLabel;
    }

    public static b createPlaybackAction(ChartPanel chart, Hashtable entries,
                                         z titleLabel, AccelerometerChart statsPanel, z legendLabel) {
        return new PlaybackAction(chart, entries, titleLabel, statsPanel, legendLabel);
    }

    @Override
    public void a(a_2 evt) {
        com.codename1.a.a_2.b("Log played back", "");
        // load must run before startPlayback, as the note below marks.
        chart.load(entries, titleLabel);
        statsPanel.startPlayback(legendLabel); //after load
    }
}
