/*
 * Registered by BluetoothIndicator on the shared connected state. Every event it receives makes
 * the indicator re-read that state through updateIcon, whatever the event carries.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;

final class IndicatorListener implements f {

	private final BluetoothIndicator indicator;

	private IndicatorListener(final BluetoothIndicator indicator) {
		this.indicator = indicator;
	}

	public static f create(final BluetoothIndicator indicator) {
		return new IndicatorListener( indicator );
	}

	@Override
	public void a(final d evt) {
		indicator.updateIcon();
	}
}
