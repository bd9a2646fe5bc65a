/*
 * Keeps a ConnectButton in step with the shared connected state. When true, it restores the
 * button's look, sets the label to SAVE - DISCONNECT and stops the blink animation. When false, it
 * sets the label to CONNECT and starts blinking.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.codename1.w.s;
import com.norvera.rpcontrol.bluetooth.BTConnection;

final class ConnectStateListener implements f {

	private final ConnectButton button;

	private ConnectStateListener(final ConnectButton button) {
		this.button = button;
	}

	public static f create(final ConnectButton button) {
		return new ConnectStateListener(button);
	}

	@Override
	public void a(final d evt) {
		if (BTConnection.getInstance().connected.r_()) {

			button.a("ConnectButton");
			button.O().a(s.a(0, 0, 0));

			button.b("SAVE - DISCONNECT");

			// Clearing the field lets startBlink create a new animation on the next disconnect.
			if (button.blinkAnimation != null) {
				button.blinkAnimation.a();
				button.blinkAnimation = null;
			}

		} else {
			button.O().a(s.a(0, 0, 0x10));
			button.b("CONNECT");

			button.startBlink();
		}
	}

}
