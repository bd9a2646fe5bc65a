/*
 * Listens to the shared connected state for one connection attempt started by
 * ConnectClickListener. Once connected.r_() is true, it cancels that attempt's 30-second failure
 * timer and calls b() on its progress object. Events while still disconnected do nothing.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.r.d;
import com.codename1.r.f;
import com.norvera.rpcontrol.bluetooth.BTConnection;

import java.util.Timer;

final class ConnectCancelListener implements f {

	private final Timer timer;
	private final com.codename1.f.g.a_2 progress;

	private ConnectCancelListener(final Timer timer, final com.codename1.f.g.a_2 progress) {
		this.timer = timer;
		this.progress = progress;
	}

	public static f create(final Timer timer, final com.codename1.f.g.a_2 progress) {
		return new ConnectCancelListener(timer, progress);
	}

	@Override
	public void a(final d evt) {
		if (BTConnection.getInstance().connected.r_()) {

			// Both are null-checked, so the listener still works when created without either.
			if (timer != null) {
				timer.cancel();
			}

			if (progress != null) {
				progress.b();
			}
		}
	}

}
