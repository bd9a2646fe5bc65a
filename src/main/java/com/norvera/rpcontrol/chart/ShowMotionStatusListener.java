package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes every event on to AccelerometerChart.showMotionStatus together with the tracker and
 * status label captured at creation.
 */
final class ShowMotionStatusListener implements f {
	private final AccelerationTracker tracker;
	private final com.codename1.f.f status;
	
	private ShowMotionStatusListener(final AccelerationTracker tracker, final com.codename1.f.f status) {
		super();
		this.tracker = tracker;
		this.status = status;
	}
	
	/**
	 * The constructor is private, so instances come only from here.
	 */
	public static f create(final AccelerationTracker tracker, final com.codename1.f.f status) {
		return new ShowMotionStatusListener(tracker, status);
	}
	
	@Override public void a(final d event) {
		AccelerometerChart.showMotionStatus(tracker, status, event);
	}
}
