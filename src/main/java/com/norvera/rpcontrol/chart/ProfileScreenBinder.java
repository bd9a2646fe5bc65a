package com.norvera.rpcontrol.chart;

import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes the screen, profile and label captured at creation, with the event, to
 * AccelerometerChart.access$1000 in that parameter order.
 */
final class ProfileScreenBinder implements com.codename1.w.b.b {

    private final AccelerometerChart screen;

    private final AccelerationTracker profile;

    private final com.codename1.f.f label;

    private ProfileScreenBinder(AccelerometerChart screen, AccelerationTracker profile, com.codename1.f.f label) {
        this.screen = screen;
        this.profile = profile;
        this.label = label;
    }

    public static com.codename1.w.b.b create(AccelerometerChart screen, AccelerationTracker profile, com.codename1.f.f label) {
        return new ProfileScreenBinder(screen, profile, label);
    }

    @Override
    public void a(com.codename1.w.b.a_2 evt) {
        AccelerometerChart.access$1000(screen, profile, label, evt);
    }
}
