/*
 * Re-aims the axes once horizontal acceleration is clear. When the combined xAccel and yAccel
 * exceeds 0.3 and isFullyDefined is false, yAxis is rebuilt from the latest sample minus its
 * gravity component, so it points along that push, and xAxis is made perpendicular to it. It then
 * sets isFullyDefined and passes NoopUpdateListener to update.b.
 */
package com.norvera.rpcontrol.accel;

import com.codename1.r.f;

final class GravityAxisListener implements f {
    private final AccelerationTracker owner;

    private GravityAxisListener(AccelerationTracker owner) {
        this.owner = owner;
    }

    public static f create(AccelerationTracker owner) {
        return new GravityAxisListener(owner);
    }

    public void a(com.codename1.r.d update) {
        double combinedAccel = Math.sqrt((owner.xAccel.r_() * owner.xAccel.r_()) + (owner.yAccel.r_() * owner.yAccel.r_()));
        // Example: 0.2 and 0.25 give about 0.32, which triggers; 0.2 and 0.2 give about 0.28,
        // which does not.
        if (combinedAccel > 0.3 && !owner.isFullyDefined.r_()) {
            Vector3 sample = owner.accelDataPoint.r_();

            Vector3 projectedY = sample.project(owner.gravityVector.r_());
            owner.yAxis.a(sample.subtract(projectedY).normalized());
            owner.xAxis.a(owner.yAxis.r_().cross(owner.gravityVector.r_()).normalized());

            owner.isFullyDefined.a(true);
            update.b(NoopUpdateListener.getInstance());
        }
    }
}
