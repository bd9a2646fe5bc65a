/*
 * Handles a ConnectButton click according to connected.r_(). When connected, it saves settings to
 * the device and disconnects only if q.c().af() is true. Otherwise it starts an attempt: it sets
 * the label, shows the pulsing icon and a progress object, and schedules a 30-second failure
 * timer. It then connects, at once or after a delay in the Android branch (q.c().W() starting with
 * "and"). Last, it registers a ConnectCancelListener that cancels the timer and progress once
 * connected becomes true.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.b;
import com.codename1.w.q;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.settings.DeviceSettings;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

final class ConnectClickListener implements b {

	private final ConnectButton button;
	private final BluetoothIndicator indicator;

	private ConnectClickListener(final ConnectButton button, final BluetoothIndicator indicator) {
		this.button = button;
		this.indicator = indicator;
	}

	public static b create(final ConnectButton button, final BluetoothIndicator indicator) {
		return new ConnectClickListener(button, indicator);
	}

	@Override
	public void a(com.codename1.w.b.a_2 evt) {
		if (BTConnection.getInstance().connected.r_()) {
			// The save comes before the disconnect call; when q.c().af() is false, the connection
			// stays open after the save.
			DeviceSettings.getInstance().saveToDevice();

			if (q.c().af()) {
				BTConnection.getInstance().disconnect();
			}
		} else {
			button.b("CONNECTING...");

			indicator.showPulsing();

			final com.codename1.f.g.a_2 progress = com.codename1.f.g.a().b();
			progress.a("Connecting to the shift light...");
			progress.a(30_000);
			progress.a(true);
			progress.a();

			// If this fires after 30 000 ms, it stops the scan, shows a platform-specific message,
			// logs the failure and resets the label to CONNECT. On success ConnectCancelListener
			// cancels it first, so none of this runs.
			final Timer btTimer = new Timer();
			btTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					BTConnection.stopScan();
					if (q.c().W().startsWith("and")) {
						com.codename1.f.g.a("Unable to connect, check power connection and permissions.", 5000);
						com.codename1.a.a_2.b("Unsuccessful Android connection attempt", "");
					} else {
						com.codename1.f.g.a("Unable to connect, check power connection.", 3_000);
						com.codename1.a.a_2.b("Unsuccessful iOS connection attempt", "");
					}
					button.b("CONNECT");
					// Cancelling its own Timer ends that timer's thread after this single run.
					btTimer.cancel();
				}
			}, 30_000);

			if (q.c().W().startsWith("and")) {
				final long lastDisconnect = BTConnection.getInstance().getLastDisconnectTime();
				final long now = Calendar.getInstance().getTime().getTime();
				// Android waits until 20 s have passed since the last disconnect. For example, a
				// disconnect 5 000 ms ago gives timeLeft 15 000. Negative values, or values above 20 000 from a
				// later timestamp, connect at once.
				long timeLeft = 20_000 - (now - lastDisconnect);
				if (timeLeft < 0 || timeLeft > 20_000) {
					BTConnection.getInstance().connect();
				} else {
					// A fresh Timer for the delayed connect; the task cancels it after firing so
					// its thread does not remain.
					final Timer scanTimeout = new Timer();
					scanTimeout.schedule(new TimerTask() {

						@Override
						public void run() {
							BTConnection.getInstance().connect();
							scanTimeout.cancel();
						}
					}, timeLeft);
				}
			} else {
				BTConnection.getInstance().connect();
			}

			// A new listener is added for every attempt, each holding that attempt's own timer and
			// progress.
			BTConnection.getInstance().connected.a(ConnectCancelListener.create(btTimer, progress));
		}
	}

}
