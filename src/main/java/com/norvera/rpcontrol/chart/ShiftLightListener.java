package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;

/**
 * Forwards each event to the chart along with the source this listener was created for, so the
 * chart can tell which source changed.
 */
final class ShiftLightListener implements f {

	private final AccelerometerChart chart;
	private final com.codename1.f.f source;

	private ShiftLightListener(final AccelerometerChart chart, final com.codename1.f.f source) {
		this.chart = chart;
		this.source = source;
	}

	public static f create(final AccelerometerChart chart, final com.codename1.f.f source) {
		return new ShiftLightListener(chart, source);
	}

	@Override
	public void a(final d evt) {
		AccelerometerChart.access$700(chart, source, evt);
	}

}
