/*
 * Shared listener that ignores every event; EditLogListener gives it to its text field. One
 * instance is created eagerly and returned by instance().
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

final class NoOpListener implements b {

	private static final NoOpListener instance = new NoOpListener();

	private NoOpListener() {
	}

	public static b instance() {
		return instance;
	}

	@Override
	public void a(final a_2 evt) {
		// Do Nothing
	}

}
