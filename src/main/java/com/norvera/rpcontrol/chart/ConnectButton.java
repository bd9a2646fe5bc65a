/*
 * Button whose label follows the shared connected state. The constructor sets the label from
 * connected.r_(), sends clicks to ConnectClickListener and state changes to ConnectStateListener.
 * On disconnect that listener calls startBlink, and on connect it stops blinkAnimation and sets it
 * to null.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;
import com.codename1.w.g.f;
import com.codename1.w.k.e;
import com.norvera.rpcontrol.bluetooth.BTConnection;

public class ConnectButton extends d_2 {

	e blinkAnimation;
	/**
	 * Stepped by 4 between its limits on each animation tick; blinkingUp records the direction.
	 */
	private int blinkAlpha;
	private boolean blinkingUp;

	public ConnectButton(final BluetoothIndicator indicator) {

		a("ConnectButton");

		if (BTConnection.getInstance().connected.r_()) {
			b("SAVE - DISCONNECT");
		} else {
			b("CONNECT");
		}

		a(ConnectClickListener.create(this, indicator));

		BTConnection.getInstance().connected.a(ConnectStateListener.create(this));
	}

	public void startBlink() {

		final f style = bb();
		blinkAlpha = 0;
		blinkingUp = true;
		// Only one animation is created. A second call only resets blinkAlpha to 0 and blinkingUp
		// to true, so the running ramp restarts. ConnectStateListener nulls the field after
		// stopping it.
		if (blinkAnimation == null) {
			blinkAnimation = com.codename1.w.k.e.a(25, true, new Runnable() {

				@Override
				public void run() {
					if (style != null) {
						// Example: the value climbs 4, 8 … 120 in 30 ticks, flips, falls to 4 and
						// flips again, so 0 is only the start value. At 120 the three values
						// passed are 120, 135, 135.
						if (blinkingUp) {
							blinkAlpha += 4;
							if (blinkAlpha >= 120) {
								blinkingUp = false;
							}
						} else {
							blinkAlpha -= 4;
							if (blinkAlpha <= 4) {
								blinkingUp = true;
							}
						}
						style.e(com.codename1.d.d.a_2.a(blinkAlpha, 255 - blinkAlpha, 255 - blinkAlpha));
						aL();
					}
				}
			});
		}
	}

}
