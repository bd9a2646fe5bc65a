/*
 * Opens a log's chart on click. The log is loaded from DataLogStore at click time, not when the
 * listener is built, and passed with its name to a new ChartForm.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.norvera.rpcontrol.settings.DataLogStore;

final class ShowLogListener implements b {

	private final String logName;

	private ShowLogListener(final String logName) {
		this.logName = logName;
	}

	public static b create(final String logName) {
		return new ShowLogListener(logName);
	}

	@Override
	public void a(final a_2 evt) {
		new ChartForm(logName, DataLogStore.loadLog(logName));
	}

}
