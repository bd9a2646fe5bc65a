/*
 * Shows a dot whose shift from the middle of the component follows X and Y acceleration, either
 * live from an AccelerationTracker or replayed from a table of recorded DataPoint samples. The
 * live constructor wires tracker, connection and button handlers built from this chart and
 * restores the saved range, and updateRangeLabels turns rangeIndex into scale and the two label
 * texts. For playback, startPlayback copies the samples, picks a range from their largest
 * magnitude and starts a Timer. scheduleNextSample then shows one sample per timer task until none
 * remain. Both paths move the dot only through xOffset and yOffset, which the a(g) override reads.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.accel.AccelerationTracker;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class AccelerometerChart extends com.codename1.w.n {

    /**
     * Base time for every playback task; each sample is scheduled at startTime plus timeOffset.
     */
    private Date startTime;

    private long lastUpdateTime;
    /**
     * Key of the sample shown last, 0 before the first, so the first gap is measured from key 0.
     */
    private long lastKey;
    /**
     * Running sum of key gaps; since lastKey and timeOffset both trail the current first key, it
     * ends up equal to that key, e.g. keys 100, 150 and 400 run at startTime plus 100, 150 and 400
     * ms.
     */
    private long timeOffset;
    /**
     * Sorted copy of the non-negative samples, consumed from the front during playback while
     * sourceSamples is left untouched.
     */
    private TreeMap<Long, DataPoint> samples;
    /**
     * Playback timer; its identity also marks the current playback, which each task's Runnable
     * compares against.
     */
    private Timer timer;
    //zero based - lowest is zero
    int rangeIndex;

    /**
     * Added to the dot's first drawing coordinate, while yOffset is subtracted from the second;
     * both start at 0, so the dot starts in the middle.
     */
    Float xOffset;
    Float yOffset;

    /**
     * Upper-label G value of the current range; a reading equal to scale gives an offset of half
     * of V().
     */
    float scale;
    private com.codename1.w.w dot;
    private com.codename1.w.z upperLabel, lowerLabel;
    private d_2 levelButton;
    d_2 recalibrateButton;
    /**
     * Set only by the playback constructor; the live constructor leaves it null, so startPlayback
     * needs a playback chart.
     */
    private Hashtable<Long, DataPoint> sourceSamples;



    public AccelerometerChart(AccelerationTracker tracker) {
        // Restores the index that nextRange stores under the same setting.
        rangeIndex = DeviceSettings.getInstance().accelLevel.r_().intValue();
        xOffset = 0F;
        yOffset = 0F;
        scale = 1F;
        com.codename1.w.e.e layout = new com.codename1.w.e.e();
        a(layout);
        a("AccelChart");
        dot = com.codename1.w.k.d.e().e("dot.png");
        dot = dot.b(com.codename1.w.q.c().a(3.0F));
        tracker.yAccel.a(UpdateOffsetsListener.create(this, tracker));
        com.codename1.f.f status = new com.codename1.f.f("Must be connected");
        status.O().b(4);
        o(status);
        layout.a(status, "15% 5% auto 5%");
        tracker.isFullyDefined.a(ShowMotionStatusListener.create(tracker, status));
        upperLabel = new com.codename1.w.z("0.75G");
        lowerLabel = new com.codename1.w.z("0.38G");
        upperLabel.O().a(com.codename1.w.s.a(0, 2, 8));
        lowerLabel.O().a(com.codename1.w.s.a(0, 2, 8));
        o(upperLabel).o(lowerLabel);
        layout.a(upperLabel, "auto auto 5% 5%");
        layout.a(lowerLabel, "auto auto 23% 23%");
        levelButton = new d_2();
        levelButton.a(NextRangeAction.create(this));
        recalibrateButton = new d_2();
        recalibrateButton.a(RecalibrateAction.create(this, tracker, status));

        com.codename1.w.t.a(levelButton, '\ue8ff');
        recalibrateButton.w(false);
        BTConnection.getInstance().connected.a(ShowConnectionStatusListener.create(this, status));
        o(recalibrateButton);
        layout.a(recalibrateButton, "0 0 auto auto");
        recalibrateButton.bb().e(0xFFFF);
        com.codename1.w.t.a(recalibrateButton, '\ue039');
        o(levelButton);
        layout.a(levelButton, "0 auto auto 0");
        // Runs after levelButton and both labels exist; for a stored index of 0 to 5 it replaces
        // the scale of 1 set above.
        updateRangeLabels();

    }

    /**
     * Playback chart. No recalibrate button or tracker bindings are made here, and the range is picked
     * later by startPlayback from the data.
     */
    public AccelerometerChart(Hashtable<Long, DataPoint> sourceSamples) {
        this.sourceSamples = sourceSamples;

        xOffset = 0F;
        yOffset = 0F;
        // Holds only until startPlayback sets the range from the data.
        scale = 1.5F;
        a(new com.codename1.w.e.e());
        a("AccelChart");

        dot = com.codename1.w.k.d.e().e("dot.png");
        dot = dot.b(com.codename1.w.q.c().a(4.0F));
        upperLabel = new com.codename1.w.z(" ");
        lowerLabel = new com.codename1.w.z(" ");
        upperLabel.O().a(com.codename1.w.s.a(0, 0, 8));
        lowerLabel.O().a(com.codename1.w.s.a(0, 0, 8));
        com.codename1.w.e.e layout = (com.codename1.w.e.e) c();
        layout.a(upperLabel, "auto auto 3% 3%");
        layout.a(lowerLabel, "auto auto 20% 20%");
        o(upperLabel).o(lowerLabel);
        levelButton = new d_2();
        o(levelButton);
        layout.a(levelButton, "0 auto auto 0");
    }

    /**
     * Clears the status text once the tracker is fully defined and shows the waiting text
     * otherwise.
     */
    static void showMotionStatus(AccelerationTracker tracker, com.codename1.f.f status, com.codename1.r.d evt) {
        if (tracker.isFullyDefined.r_().booleanValue()) {
            status.b("");
        } else {
            status.b("Waiting for motion");
        }
    }

    /**
     * The recalibrate button is enabled only while the connection reports true.
     */
    static void showConnectionStatus(AccelerometerChart chart, com.codename1.f.f status, com.codename1.r.d evt) {
        if (BTConnection.getInstance().connected.r_().booleanValue()) {
            chart.recalibrateButton.a("Button");
            status.b("");
            chart.recalibrateButton.w(true);
        } else {
            chart.recalibrateButton.w(false);
            status.b("Connect to enable");
        }
    }

    // Cycles through the six ranges and stores the choice
    static void nextRange(AccelerometerChart chart, com.codename1.w.b.a_2 evt) {
        chart.rangeIndex++;
        if (chart.rangeIndex > 5) {
            chart.rangeIndex = 0;
        }
        // Persisting the index lets the live constructor start with it next time.
        DeviceSettings.getInstance().accelLevel.a(Integer.valueOf(chart.rangeIndex));
        chart.updateRangeLabels();
    }

    /**
     * Resets the tracker, sets the waiting text and swaps the button icon; the offsets are not
     * cleared here, so the dot keeps its last position.
     */
    static void recalibrate(AccelerometerChart chart, AccelerationTracker tracker, com.codename1.f.f status,
            com.codename1.w.b.a_2 evt) {
        tracker.reset();
        status.b("Waiting for motion");
        com.codename1.w.t.a(chart.recalibrateButton, '\ue5d5');
    }

    /**
     * Leaves the offsets unchanged until both readings are non-null and the tracker is fully
     * defined. Example: an x reading of 0.5, scale 1 and V() of 400 give 0.5 / 1 * 400 / 2 = 100.
     */
    static void updateOffsets(AccelerometerChart chart, AccelerationTracker tracker, com.codename1.r.d evt) {
        if (tracker.xAccel.r_() != null && tracker.yAccel.r_() != null && tracker.isFullyDefined.r_().booleanValue()) {
            chart.xOffset = tracker.xAccel.r_().floatValue() / chart.scale * chart.V() / 2F;
            chart.yOffset = tracker.yAccel.r_().floatValue() / chart.scale * chart.V() / 2F;
        }
    }

    // Shows the next recorded sample at the same delay it had when it was recorded
    private void scheduleNextSample(com.codename1.w.z label) {
        // Adds the gap from the last shown key to the next one onto the running offset; the first
        // call measures from key 0.
        timeOffset = samples.firstKey() - lastKey + timeOffset;
        Date date = new Date();
        date.setTime(startTime.getTime() + timeOffset);
        // Captured so the Runnable can tell whether startPlayback has replaced the timer since
        // this task was scheduled.
        final Timer owner = timer;

        TimerTask doApply
                = new TimerTask() {

            @Override
            public void run() {
                com.codename1.w.q.c().a(new Runnable() {

                    @Override
                    public void run() {
                        // A sample posted before a new playback started belongs to the old one.
                        if (owner != timer) {
                            return;
                        }
                        long key = samples.firstKey();
                        lastKey = key;
                        // Both offsets are scaled by the width, as in live mode.
                        xOffset = samples.get(key).getXAccel() / scale * V() / 2F;
                        yOffset = samples.get(key).getYAccel() / scale * V() / 2F;

                        lastUpdateTime = Calendar.getInstance().getTime().getTime();
                        // Magnitude sqrt(x*x + y*y), cut to four characters: x 3 and y 4 give 5.0,
                        // and x 0.5 and y 1.5 give 1.5811… shown as 1.58.
                        float temp = samples.get(key).getXAccel() * samples.get(key).getXAccel();
                        temp += samples.get(key).getYAccel() * samples.get(key).getYAccel();
                        String txt = Double.valueOf(Math.sqrt(temp)).toString();
                        if (txt.length() > 4) {
                            txt = txt.substring(0, 4);
                        }
                        label.b(txt);
                        AccelerometerChart.this.E();
                        // Removing the shown sample makes firstKey() the next one. Rescheduling
                        // only while samples remain ends playback, and its timer, after the last
                        // sample.
                        samples.remove(key);
                        aL();
                        if (!samples.isEmpty()) {
                            scheduleNextSample(label);
                        } else {
                            timer.cancel();
                        }
                    }
                });
            }
        };

        // A java.util.Timer task whose date has already passed runs at once, so a late sample is
        // not skipped.
        timer.schedule(doApply, date);
    }

    /**
     * Maps rangeIndex 0 to 5 onto scale 0.75, 1, 1.5, 2, 4 and 6, with the lower label at half the
     * upper, while the button shows the index plus one. An index outside 0 to 5 changes only the
     * button text.
     */
    final void updateRangeLabels() {
        levelButton.b("" + (rangeIndex + 1));

        switch (rangeIndex) {
            case 0:
                upperLabel.b("0.75G");
                lowerLabel.b("0.38G");
                scale = 0.75F;
                break;
            case 1:
                upperLabel.b("1G");
                lowerLabel.b("0.50G");
                scale = 1F;
                break;
            case 2:
                upperLabel.b("1.50G");
                lowerLabel.b("0.75G");
                scale = 1.5F;
                break;
            case 3:
                upperLabel.b("2G");
                lowerLabel.b("1G");
                scale = 2F;
                break;
            case 4:
                upperLabel.b("4G");
                lowerLabel.b("2G");
                scale = 4F;
                break;
            case 5:
                upperLabel.b("6G");
                lowerLabel.b("3G");
                scale = 6F;
                break;
        }
    }

    /**
     * Places the dot so its middle sits at half of V() and W(), shifted by Q() and R(), then adds
     * xOffset and subtracts yOffset, each truncated to an int.
     */
    @Override
    public void a(com.codename1.w.v g) {
        super.a(g);
        int dotW = dot.j();
        int dotH = dot.k();
        g.a(dot, V() / 2 - dotW / 2 + Q() + xOffset.intValue(), W() / 2 - dotH / 2 + R() - yOffset.intValue());
    }

    /**
     * Cancelling the old timer stops its pending tasks, and replacing the field makes any Runnable
     * already handed on return early.
     */
    public void startPlayback(com.codename1.w.z label) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Set<Long> orig = sourceSamples.keySet();

        samples = new TreeMap<Long, DataPoint>();

        float maxVal = 0F;
        Double val = 0.0;
        for (Long sample : orig) {
            // Negative keys are left out of both playback and the range choice.
            if (sample >= 0) {
                samples.put(sample, new DataPoint(sample, sourceSamples.get(sample).getRpm(), sourceSamples.get(sample).getXAccel(), sourceSamples.get(sample).getYAccel()));
                float temp = sourceSamples.get(sample).getXAccel() * sourceSamples.get(sample).getXAccel();
                temp += sourceSamples.get(sample).getYAccel() * sourceSamples.get(sample).getYAccel();
                Double temp1 = Math.sqrt(temp);
                if (temp1 > val) {
                    val = temp1;
                }
                maxVal = val.floatValue();
            }
        }
        // Picks the smallest range whose scale covers maxVal, and range 5 for anything above 4:
        // 1.2 gives index 2 (scale 1.5), and exactly 1 gives index 1 (scale 1).
        if (maxVal > 4) {
            rangeIndex = 5;
        } else if (maxVal > 2) {
            rangeIndex = 4;
        } else if (maxVal > 1.5) {
            rangeIndex = 3;
        } else if (maxVal > 1) {
            rangeIndex = 2;
        } else if (maxVal > .75) {
            rangeIndex = 1;
        } else {
            rangeIndex = 0;
        }
        updateRangeLabels();

        // Reset before scheduleNextSample, which measures the first gap from lastKey 0 and
        // timeOffset 0.
        timer = new Timer();
        startTime = Calendar.getInstance().getTime();
        lastUpdateTime = 0;
        lastKey = 0;
        timeOffset = 0;
        // A recording without samples has nothing to play.
        if (!samples.isEmpty()) {
            scheduleNextSample(label);
        } else {
            timer.cancel();
        }

    }
}
