/*
 * Listener that AccelerationTracker adds to accelDataPoint: once both axes are set, each update
 * stores the latest sample's dot product with xAxis and with yAxis, divided by 9.81, in xAccel and
 * yAccel.
 */
package com.norvera.rpcontrol.accel;

import com.codename1.r.f;

final class AxisAccelListener implements f {
    private final AccelerationTracker owner;

    private AxisAccelListener(AccelerationTracker owner) {
        this.owner = owner;
    }

    public static f create(AccelerationTracker owner) {
        return new AxisAccelListener(owner);
    }

    public void a(com.codename1.r.d update) {
        if (owner.xAxis.r_() == null || owner.yAxis.r_() == null)
            return;

        // Example: sample (0, −4.905, 9.8) with yAxis (0, −1, 0) gives yAccel = 4.905 / 9.81 =
        // 0.5.
        Float xAccel = owner.accelDataPoint.r_().dot(owner.xAxis.r_()) / 9.81f;
        owner.xAccel.a(xAccel);

        Float yAccel = owner.accelDataPoint.r_().dot(owner.yAxis.r_()) / 9.81f;
        owner.yAccel.a(yAccel);
    }
}
