/*
 * Shows an RPM chart with reset and share buttons, and replays a logged run onto it in real time.
 * load reads light thresholds from the negative keys and copies the other samples into a sorted
 * map. It then starts a Timer chain in scheduleNextSample, where each step feeds one sample to
 * appendRpmPoint and picks a light image in updateLights for the indicator given to load.
 * updateChart instead loads a whole table at once, and addEntry sends single live points through
 * appendRpmAndHpPoint. The timer, samples, thresholds and replay offsets are shared state,
 * replaced on every load, and resetChart is called by the constructor, load and reset.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.l_2;

import com.norvera.rpcontrol.AppController;
import com.norvera.rpcontrol.settings.DataPoint;
import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class ChartPanel extends com.codename1.w.n implements Shareable {

    private com.codename1.d.a_2 chartComponent;
    private com.codename1.d.c.d chart;
    private com.codename1.d.b.e rpmSeries;
    private com.codename1.d.b.e hpSeries;
    /**
     * Light thresholds set by load from keys -1 to -4; in updateLights a 0 turns levels 1 to 3
     * off, while level 4 is compared with no such check.
     */
    private long level1Threshold;
    private long level2Threshold;
    private long level3Threshold;
    private long level4Threshold;
    /**
     * One Timer per replay; load cancels it and makes a new one, and each queued step compares the
     * timer it captured with this field to tell whether it is stale.
     */
    private Timer timer;
    private long lastUpdateTime;
    /**
     * Key of the sample replayed last; scheduleNextSample adds its gap to the next key onto
     * timeOffset.
     */
    private long currentTimestamp;
    /**
     * Milliseconds after startTime at which the next sample fires; once scheduled it equals that
     * sample's key.
     */
    private long timeOffset;
    /**
     * Replay queue sorted by key; its first entry is the next to fire and is removed once handled.
     */
    private TreeMap<Long, DataPoint> samples;
    private Date startTime;
    /**
     * Set by load before the replay starts, because updateLights reads it on every step.
     */
    private com.codename1.w.z indicator;
    private String title;
    private com.codename1.w.k.d imageLoader;
    private ResetCallback resetListener;
    private d_2 resetButton;
    private com.codename1.w.n content;
    private ShareButton shareButton;

    public ChartPanel(String title, ResetCallback resetListener) {
        this.title = title;
        this.resetListener = resetListener;

        this.a(new com.codename1.w.e.a_2());
        com.codename1.w.e.e layout = new com.codename1.w.e.e();
        this.content = new com.codename1.w.n(layout);
        a("ChartContainer");

        rpmSeries = new com.codename1.d.b.e("RPM");
        hpSeries = new com.codename1.d.b.e("HP");
        chart = createChart();
        // The 0..10 and 0..8000 ranges here are the same values resetChart sets again below.
        configureChart(chart, title, "Time (s)", "", 0, 10, 0, 8000, 0x333333, 0xffffff);
        com.codename1.d.e.c chartView = new com.codename1.d.e.c(buildSeriesList(rpmSeries), chart);

        chartComponent = new com.codename1.d.a_2(chartView);
        chartComponent.a("ChartComponent");
        chartComponent.b_(false);
        chartComponent.a_(false);

        shareButton = new ShareButton(this);
        shareButton.a("ViewLogButton");
        shareButton.h(title);
        shareButton.b("Share Chart");
        shareButton.c(AppController.getDescription());

        content.o(chartComponent);

        b("Center", content);

        // Runs only after rpmSeries, hpSeries and chart are built, since it uses all three.
        resetChart();

        imageLoader = com.codename1.w.k.d.e();

        resetButton = new d_2();
        resetButton.O().a(com.codename1.w.s.a(0, 0, 16));
        com.codename1.w.t.a(resetButton, '\ue5d5');
        resetButton.a(ChartResetListener.create(this));
        content.o(resetButton);
        layout.a(resetButton, "0 0 auto auto");
        content.o(shareButton);
        layout.a(shareButton, "0 auto auto 0");
    }

    /**
     * Hands each series to the new list in the order given; with no arguments the list stays
     * empty.
     */
    private com.codename1.d.b.d buildSeriesList(com.codename1.d.b.e... series) {
        com.codename1.d.b.d seriesList = new com.codename1.d.b.d();
        for (com.codename1.d.b.e s : series) {
            seriesList.a(s);
        }
        return seriesList;
    }

    /**
     * Only the title, labels and four ranges come from the caller; every colour and size after
     * them is fixed, and setMarginsColor later replaces the 0x0f0f0d passed to chart.t.
     */
    private void configureChart(com.codename1.d.c.d chart, String title, String labelX, String labelY, double minX, double maxX, double minY, double maxY, int fontColor, int backgroundColor) {
        double[] bounds
                = new double[]{
                    minX,
                    maxX,
                    minY,
                    maxY
                };
        chart.b(bounds);
        chart.a(title);
        chart.b(labelX);
        chart.c(labelY);
        chart.a(com.codename1.w.s.a(0, 1, 0));
        chart.c(fontColor);
        chart.f(backgroundColor);
        chart.t(0x0f0f0d);
        chart.v(0x999999);
        chart.b(0x333333);
        chart.e(true);
        chart.a(false);
        chart.d(true);
        chart.y(3);
        chart.e(20.0F);
        chart.c(com.codename1.w.s.a(0, 1, 0));
        chart.b(com.codename1.w.s.a(0, 0, 8));
    }

    /**
     * Builds two styles that differ only in the constant passed first, and adds them rpm first,
     * then hp.
     */
    private com.codename1.d.c.d createChart() {
        com.codename1.d.c.d chart = new com.codename1.d.c.d();
        chart.d(3.0F);

        com.codename1.d.c.e rpmStyle = new com.codename1.d.c.e();
        rpmStyle.a(com.codename1.d.d.a_2.f);
        rpmStyle.a(5.0F);
        rpmStyle.a(false);
        chart.a(rpmStyle);

        com.codename1.d.c.e hpStyle = new com.codename1.d.c.e();
        hpStyle.a(com.codename1.d.d.a_2.g);
        hpStyle.a(5.0F);
        hpStyle.a(false);
        chart.a(hpStyle);
        return chart;
    }

    /**
     * Replays the queued samples with their original spacing, one timer task per sample.
     */
    private void scheduleNextSample() {

        // Because currentTimestamp holds the key just replayed, timeOffset always ends up equal to
        // the next key: for keys 0, 250 and 600 the tasks fire at startTime plus 0, 250 and 600
        // ms. firstKey throws on an empty map, so samples must hold an entry, which load and the
        // step below both check first.
        timeOffset += (samples.firstKey() - currentTimestamp);
        Date nextSample = new Date();
        nextSample.setTime(startTime.getTime() + timeOffset);
        // Captured now so the step can tell later whether load has replaced the timer since.
        final Timer owner = timer;

        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                com.codename1.w.q.c().a(new Runnable() {
                    public void run() {
                        // A sample posted before load restarted the replay belongs to the old one.
                        if (owner != timer) {
                            return;
                        }
                        long ts = samples.firstKey();
                        currentTimestamp = ts;
                        int rpm = samples.get(ts).getRpm();
                        lastUpdateTime = Calendar.getInstance().getTime().getTime();

                        appendRpmPoint(ts, rpm);
                        updateLights(rpm);
                        // Removed only after use, so the next firstKey call finds the following
                        // sample.
                        samples.remove(ts);

                        // The chain ends when the map empties, and its timer with it. load
                        // rebuilds it and restarts the chain.
                        if (!samples.isEmpty()) {
                            scheduleNextSample();
                        } else {
                            timer.cancel();
                        }
                    }
                });
            }
        };

        // Fires once at an absolute Date; if a step ran late and that time has already passed,
        // Timer runs the task at once.
        timer.schedule(task, nextSample);
    }

    /**
     * Checks the thresholds from level 4 down and takes the first one rpm exceeds. An slType
     * ending in 1 gives mode images built from rpmMode and direction, for example
     * mode2-lvl3-fw.png, an ending of 2 gives the ms- images, and any other ending leaves the
     * image as it was. With only key -1 at 3000, level 4 is also 3000, so rpm above 3000 shows the
     * level-4 image and 3000 or below shows no lights.
     */
    private void updateLights(int rpm) {
        String direction = "fw";
        if (DeviceSettings.getInstance().lightDirection.r_().booleanValue()) {
            direction = "bw";
        }
        if (rpm > level4Threshold) {
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                indicator.bb().a(imageLoader.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl4-" + direction + ".png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                indicator.bb().a(imageLoader.e("ms-lvl4.png"));
            }
        } else if (rpm > level3Threshold && level3Threshold != 0l) {
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                indicator.bb().a(imageLoader.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl3-" + direction + ".png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                indicator.bb().a(imageLoader.e("ms-lvl3.png"));
            }
        } else if (rpm > level2Threshold && level2Threshold != 0l) {
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                indicator.bb().a(imageLoader.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl2-" + direction + ".png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                indicator.bb().a(imageLoader.e("ms-lvl2.png"));
            }
        } else if (rpm > level1Threshold && level1Threshold != 0l) {
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                indicator.bb().a(imageLoader.e("mode" + String.valueOf(DeviceSettings.getInstance().rpmMode.r_()) + "-lvl1-" + direction + ".png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                indicator.bb().a(imageLoader.e("ms-lvl1.png"));
            }
        } else {
            if (DeviceSettings.getInstance().slType.r_().endsWith("1")) {
                indicator.bb().a(imageLoader.e("nolights.png"));
            } else if (DeviceSettings.getInstance().slType.r_().endsWith("2")) {
                indicator.bb().a(imageLoader.e("ms-nolights.png"));
            }
        }
        indicator.aL();
    }

    /**
     * Loads a whole table into rpmSeries at once instead of replaying it, and returns
     * chartComponent for the caller to place. Each key becomes (key + 1) / 1000, so 12499 gives
     * 12.5; Hashtable keys come in no set order, so the largest x is tracked with Math.max rather
     * than taken from the last key.
     */
    public l_2 updateChart(Hashtable<Long, DataPoint> values) {

        Set<Long> keys = values.keySet();

        rpmSeries.d();
        double lastX = 0;
        for (Long key : keys) {
            double x = (key.doubleValue() + 1) / 1000;
            rpmSeries.a(x, values.get(key).getRpm().doubleValue());
            lastX = Math.max(lastX, x);
        }

        // As in load, the X axis reaches the last sample; a log with only markers keeps 0..10 s.
        if (lastX > 0) {
            chart.b(lastX);
        }
        chart.c(rpmSeries.k() + 1000);

        return chartComponent;
    }

    /**
     * Replaces the 0x0f0f0d that configureChart passed to chart.t.
     */
    public void setMarginsColor(int color) {
        chart.t(color);
    }

    /**
     * getYAccel goes in as the hp value, which appendRpmAndHpPoint multiplies by 5000, so 0.2
     * becomes 1000.
     */
    public void addEntry(DataPoint entry) {
        appendRpmAndHpPoint(entry.getTime(), entry.getRpm(), entry.getYAccel());
    }

    public void appendRpmPoint(Long time, Integer rpm) {
        // Adding 1 before dividing by 1000 matches updateChart, so time 0 lands at 0.001, the same
        // x resetChart passes; a null time or rpm throws when unboxed.
        Long t = time + 1;
        rpmSeries.a(t.doubleValue() / 1000, rpm.doubleValue());
        // The second series gets half the rpm here, so 6000 gives 3000.
        hpSeries.a(t.doubleValue() / 1000, rpm.doubleValue() * .5d);
        chart.c(rpmSeries.k() + 1000);
        chart.s((int) ((rpmSeries.k() / 1000) + 2));

        if (rpmSeries.g() > 300) {
            rpmSeries.a(0);
            chart.a(rpmSeries.b(0));
        }
        this.aL();
    }

    /**
     * Used by addEntry; time, rpm and hp must all be non-null, since each is unboxed.
     */
    public void appendRpmAndHpPoint(Long time, Integer rpm, Float hp) {
        Long t = time + 1;
        rpmSeries.a(t.doubleValue() / 1000, rpm.doubleValue());
        hpSeries.a(t.doubleValue() / 1000, hp.floatValue() * 5000d);
        // The X axis stays 0..10 s until the newest point passes 10 s, then ends at that point.
        chart.b(Math.max(10d, t.doubleValue() / 1000));
        chart.c(rpmSeries.k() + 1000);
        chart.s((int) ((rpmSeries.k() / 1000) + 2));

        if (rpmSeries.g() > 300) {
            rpmSeries.a(0);
            hpSeries.a(0);
            chart.a(rpmSeries.b(0));
        }
        this.aL();
    }

    /**
     * Negative keys -1 to -4 carry the light thresholds; non-negative keys are the samples to replay.
     */
    public void load(Hashtable<Long, DataPoint> values, com.codename1.w.z indicator) {
        this.indicator = indicator;
        // Cancelling first stops the old chain; nulling the field also makes any step still queued
        // see owner != timer and drop its sample.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Cleared before thresholds and samples are read, so a log with no samples still leaves a
        // blank chart.
        resetChart();

        if (values.containsKey(-1l)) {
            // intValue cuts the rpm to an int before it widens into the long field.
            this.level1Threshold = values.get(-1l).getRpm().intValue();
        } else {
            // With no key -1, level 1 is 1, so any rpm above 1 counts unless a higher level
            // matches first.
            this.level1Threshold = 1;
        }
        if (values.containsKey(-2l)) {
            this.level2Threshold = values.get(-2l).getRpm().intValue();
        } else {
            this.level2Threshold = 0;
            // Without key -2, level 4 copies level 1, so a single threshold jumps straight to the
            // level-4 image; a key -4 overwrites this below.
            this.level4Threshold = this.level1Threshold;
        }
        if (values.containsKey(-3l)) {
            this.level3Threshold = values.get(-3l).getRpm().intValue();
        } else {
            this.level3Threshold = 0l;
        }
        if (values.containsKey(-4l)) {
            this.level4Threshold = values.get(-4l).getRpm().intValue();
        } else if (values.containsKey(-2l)) {
            // A light with key -2 but no key -4 has no level 4.
            this.level4Threshold = Long.MAX_VALUE;
        }

        Set<Long> keys = values.keySet();
        // A TreeMap sorts keys ascending, so the replay runs in time order whatever order the
        // Hashtable gives; each new DataPoint keeps only the key and rpm.
        samples = new TreeMap<>();
        // Starts at 0, so a log whose rpm values are all 0 or below passes 1000 to chart.c below.
        Integer maxRpm = 0;
        for (Long key : keys) {
            if (key >= 0) {
                samples.put(key, new DataPoint(key, values.get(key).getRpm()));
                if (values.get(key).getRpm().intValue() > maxRpm.intValue()) {
                    maxRpm = values.get(key).getRpm();
                }
            }
        }

        // A log without samples has nothing to replay.
        if (samples.isEmpty()) {
            return;
        }
        // The last key is turned into seconds, so 12500 gives 12.5.
        chart.b(samples.lastKey().doubleValue() / 1000d);
        // A maxRpm of 7200 passes 8200.
        chart.c(maxRpm.doubleValue() + 1000d);

        // A fresh timer and start time anchor the new replay; currentTimestamp and timeOffset must
        // be 0 before scheduleNextSample, which works out the first fire time from them.
        this.timer = new Timer();
        this.startTime = Calendar.getInstance().getTime();
        lastUpdateTime = 0;
        currentTimestamp = 0;
        timeOffset = 0;

        scheduleNextSample();
    }

    /**
     * Runs resetChart and then calls the listener given to the constructor; the replay timer is
     * not touched here.
     */
    public void reset() {
        resetChart();
        resetListener.onReset();
    }

    public void hideResetButton() {
        resetButton.C(true);
        resetButton.d_(false);
    }

    /**
     * Renders the chart into an image and exports it as a PNG named after the chart title.
     */
    @Override
    public String exportImage() {
        com.codename1.w.w image = com.codename1.w.w.d(this.chartComponent.V(), this.chartComponent.W());
        this.chartComponent.a(image.i());

        // The file name is the title plus .png, so a title of Run gives Run.png; the string from
        // LogExporter is returned as it is.
        String result = LogExporter.exportChartImage(this.title + ".png", image);
        com.codename1.a.a_2.b("ChartShared", "");
        return result;
    }

    /**
     * Follows each series' c() call with the same pair (0.001, 0.001), and passes the chart the 0,
     * 10 and 8000 that configureChart starts with.
     */
    public void resetChart() {
        rpmSeries.c();
        rpmSeries.a(0.001, 0.001);
        hpSeries.c();
        hpSeries.a(0.001, 0.001);

        chart.a(0.0);
        chart.b(10.0);
        chart.c(8000.0);
    }
}
