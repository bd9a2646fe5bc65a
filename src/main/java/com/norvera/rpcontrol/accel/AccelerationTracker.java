/*
 * Turns samples from the sensor returned by b.a(1) into acceleration along two horizontal axes, in
 * g, held as properties grouped in data. recordSample keeps rolling windows of magnitudes and
 * timestamp intervals and stores each sample in accelDataPoint, where listeners do the rest.
 * AxisAccelListener, added in the constructor, projects samples onto xAxis and yAxis. reset must
 * be called after a sample exists: it derives the axes from gravity and adds a
 * GravityAxisListener, which re-aims them on the first clear horizontal push.
 */
package com.norvera.rpcontrol.accel;

import com.codename1.r.g;
import com.codename1.w.q;

import java.util.ArrayList;

public class AccelerationTracker implements com.codename1.r.e {
    /**
     * Window length: once sampleCount reaches it, each new sample drops the oldest entry from both
     * lists.
     */
    private final int maxSamples;
    /**
     * The GravityAxisListener currently attached, kept so the next reset can remove it; null
     * before the first reset.
     */
    private com.codename1.r.f gravityListener;

    private com.codename1.t.b sensor;
    private int sampleCount;
    private ArrayList<Double> magnitudes;
    private ArrayList<Long> intervals;
    private long lastTimestamp;

    public final com.codename1.r.c<Vector3, AccelerationTracker> gravityVector = new com.codename1.r.c<>("gravityVector");
    public final com.codename1.r.c<Vector3, AccelerationTracker> xAxis = new com.codename1.r.c<>("xAxis");
    public final com.codename1.r.c<Vector3, AccelerationTracker> yAxis = new com.codename1.r.c<>("yAxis");
    public final com.codename1.r.c<Float, AccelerationTracker> xAccel = new com.codename1.r.c<>("xAccel");
    public final com.codename1.r.c<Float, AccelerationTracker> yAccel = new com.codename1.r.c<>("yAccel");
    public final com.codename1.r.c<Vector3, AccelerationTracker> accelDataPoint = new com.codename1.r.c<>("accelDataPoint");

    public final com.codename1.r.c<Boolean, AccelerationTracker> isFullyDefined = new com.codename1.r.c<>("isFullyDefined");

    public final g data = new g(this, "AccelData",
            gravityVector, xAxis, yAxis, xAccel, yAccel,
            accelDataPoint, isFullyDefined);

    public AccelerationTracker(int maxSamples) {
        this.maxSamples = maxSamples;
        magnitudes = new ArrayList<>();
        intervals = new ArrayList<>();

        // Starting at zero lets getMagnitude and GravityAxisListener unbox these values before any
        // axis exists.
        xAccel.a(0f);
        yAccel.a(0f);
        lastTimestamp = 0;
        isFullyDefined.a(false);

        // With a null sensor no samples arrive, accelDataPoint stays null, and reset returns
        // early.
        sensor = com.codename1.t.b.a(1);
        if (sensor != null) {
            sensor.a(new com.codename1.t.a_2(){
                @Override
                public void a(long timestamp, float x, float y, float z) {
                    recordSample(timestamp, x, y, z);
                }
            });
        }

        accelDataPoint.a(AxisAccelListener.create(this));
    }

    private void recordSample(long timestamp, float x, float y, float z) {
        // reset does not clear lastTimestamp, so only the very first sample adds no interval;
        // after a reset, both lists grow in step.
        if (lastTimestamp != 0)
            intervals.add(timestamp - lastTimestamp);
        lastTimestamp = timestamp;

        // Example: a sample (3, 4, 0) stores 5.0.
        Double magnitude = Math.sqrt(x*x + y*y + z*z);
        magnitudes.add(magnitude);

        // Rolling window: after maxSamples samples, each new sample drops the oldest from both
        // lists.
        if (sampleCount < maxSamples)
            sampleCount++;
        else {
            magnitudes.remove(0);
            intervals.remove(0);
        }

        accelDataPoint.a(new Vector3(x, y, z));
    }

    public void reset() {
        isFullyDefined.a(false);
        // Without a sample yet there is no gravity to calibrate against.
        if (accelDataPoint.r_() == null) {
            return;
        }

        // This is the same check AppController stores as isSimulator. The fixed vector's small y
        // keeps it off the z axis; with (0, 0, 9.8) the step below would subtract (0, 0, 1) from
        // itself and normalize a zero vector into NaN.
        if(q.c().af()) {
            gravityVector.a(new Vector3(0, 0.01f, 9.8f));
        }
        else {
            gravityVector.a(accelDataPoint.r_());
        }
        // yAxis is (0, 0, 1) with its part along gravity removed, and xAxis is yAxis × gravity.
        // For example, gravity (0, 0.01, 9.8) gives yAxis ≈ (0, −1, 0.001) and xAxis ≈ (−1, 0, 0).
        Vector3 globalYAxis = new Vector3(0,0,1);
        Vector3 projectedY = globalYAxis.project(gravityVector.r_());
        yAxis.a(globalYAxis.subtract(projectedY).normalized());
        xAxis.a(yAxis.r_().cross(gravityVector.r_()).normalized());

        rebindAccelPoint();
        // The windows restart empty while lastTimestamp is kept, so the next interval spans the
        // reset.
        sampleCount = 0;
        magnitudes.clear();
        intervals.clear();
    }

    /**
     * Example: xAccel 0.3 and yAccel 0.4 give 0.5.
     */
    public float getMagnitude() {
        return (float) Math.sqrt((xAccel.r_() * xAccel.r_()) + (yAccel.r_() * yAccel.r_()));
    }

    private void rebindAccelPoint() {
        // Passes a GravityAxisListener here, where the constructor passed an AxisAccelListener.
        // The one an earlier reset added is replaced.
        accelDataPoint.b(gravityListener);
        gravityListener = GravityAxisListener.create(this);
        accelDataPoint.a(gravityListener);
    }

    @Override
    public g y_() {
        return data;
    }
}
