package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;

/**
 * Forwards each event to AccelerometerChart.showConnectionStatus along with the chart and the
 * status label given at creation.
 */
final class ShowConnectionStatusListener implements f {

	private final AccelerometerChart chart;
	private final com.codename1.f.f status;

	private ShowConnectionStatusListener(final AccelerometerChart chart, final com.codename1.f.f status) {
		this.chart = chart;
		this.status = status;
	}

	public static f create(final AccelerometerChart chart, final com.codename1.f.f status) {
		return new ShowConnectionStatusListener(chart, status);
	}

	@Override
	public void a(final d evt) {
		AccelerometerChart.showConnectionStatus(chart, status, evt);
	}

}
