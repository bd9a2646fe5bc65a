/*
 * On click, deletes a named log after loading its points into memory. It then offers an undo for 5
 * 000 ms, whose action saves those points back under the same name.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.norvera.rpcontrol.settings.DataLogStore;

import java.util.Hashtable;

final class DeleteLogListener implements b {

	private final LogsView logsView;
	private final String logName;

	private DeleteLogListener(final LogsView logsView, final String logName) {
		this.logsView = logsView;
		this.logName = logName;
	}

	public static b create(final LogsView logsView, final String logName) {
		return new DeleteLogListener(logsView, logName);
	}

	@Override
	public void a(final a_2 evt) {
		// A null name makes the click do nothing.
		if (logName != null) {
			// The points are loaded before deletion because the undo action has no other copy to
			// restore from.
			final Hashtable points = DataLogStore.loadLog(logName);
			DataLogStore.deleteLog(logName);

			com.codename1.f.g.a(logName + " deleted. Undo?", (char) 0xe166, 5_000, new b() {

				@Override
				public void a(a_2 evt) {
					DataLogStore.saveLog(logName, points);
				}

			});
		}
	}

}
