/*
 * Shows one of three icons for the shared BTConnection state. The constructor builds all three,
 * picks connected or disconnected from connected.r_(), and registers an IndicatorListener so each
 * later change of connected runs updateIcon again. ConnectClickListener calls showPulsing during a
 * connection attempt.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.w;
import com.codename1.w.z;
import com.norvera.rpcontrol.bluetooth.BTConnection;

public class BluetoothIndicator extends z {

	w connectedIcon;
	w disconnectedIcon;
	/**
	 * Shown only through showPulsing; the next change of connected replaces it through updateIcon.
	 */
	w pulsingIcon;

	public BluetoothIndicator() {
		a("BTIndicator");
		connectedIcon = com.codename1.w.t.a((char) 0xe1a8, bc());
		disconnectedIcon = com.codename1.w.t.a((char) 0xe1a7, bb());
		pulsingIcon = com.codename1.w.t.a((char) 0xe1aa, ba());
		// The starting icon is set before the listener is registered, so the indicator matches the
		// state even if no change event ever fires.
		updateIcon();

		BTConnection.getInstance().connected.a(IndicatorListener.create(this));
	}

	/**
	 * Changes the icon of the indicator to either connected or disconnected.
	 */
	final void updateIcon() {
		if (BTConnection.getInstance().connected.r_()) {
			e(connectedIcon);
		} else {
			e(disconnectedIcon);
		}
	}

	public void showPulsing() {
		e(pulsingIcon);
	}

}
