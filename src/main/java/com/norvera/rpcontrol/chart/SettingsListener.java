package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.norvera.rpcontrol.accel.AccelerationTracker;

/**
 * Passes every event on to AccelerometerChart together with the owner and file captured at
 * creation.
 */
final class SettingsListener implements f {
	private final AccelerationTracker owner;
	private final com.codename1.f.f file;
	
	private SettingsListener(final AccelerationTracker owner, final com.codename1.f.f file) {
		super();
		this.owner = owner;
		this.file = file;
	}
	
	/**
	 * The constructor is private, so instances come only from here.
	 */
	public static f create(final AccelerationTracker owner, final com.codename1.f.f file) {
		return new SettingsListener(owner, file);
	}
	
	@Override public void a(final d event) {
		AccelerometerChart.access$600(owner, file, event);
	}
}
