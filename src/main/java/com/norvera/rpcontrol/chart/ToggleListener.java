/*
 * Flips the four action buttons of a LogsView row together. bN() on the edit button decides the
 * direction, all four get the same C value, and the toggle button switches between two icons. In
 * both branches the row's v is called with 450 and E() is called on its ak().
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.d_2;
import com.codename1.w.t;

final class ToggleListener implements b {

	private final LogsView logsView;
	private final d_2 editLogButton;
	private final d_2 uploadButton;
	private final ExportButton exportButton;
	private final d_2 deleteButton;
	private final d_2 toggleButton;

	private ToggleListener(final LogsView logsView, final d_2 editLogButton, 
			final d_2 uploadButton, final ExportButton exportButton, final d_2 deleteButton, final d_2 toggleButton) {
		this.logsView = logsView;
		this.editLogButton = editLogButton;
		this.uploadButton = uploadButton;
		this.exportButton = exportButton;
		this.deleteButton = deleteButton;
		this.toggleButton = toggleButton;
	}

	public static b create(final LogsView logsView, final d_2 editLogButton, final d_2 uploadButton, 
			final ExportButton exportButton, final d_2 deleteButton, final d_2 toggleButton) {
		return new ToggleListener(logsView, editLogButton, uploadButton, exportButton, deleteButton, toggleButton);
	}

	@Override
	public void a(final a_2 evt) {
		// Only the edit button is read; the other three are always set alongside it here and in
		// LogsView, so they follow its state.
		if (editLogButton.bN()) {
			editLogButton.C(false);
			uploadButton.C(false);
			exportButton.C(false);
			deleteButton.C(false);
			logsView.v(450);
			t.a(toggleButton, (char) 0xe5cb);
			logsView.ak().E();
		} else {
			deleteButton.C(true);
			exportButton.C(true);
			uploadButton.C(true);
			editLogButton.C(true);
			logsView.v(450);
			t.a(toggleButton, (char) 0xe5cc);
			logsView.ak().E();
		}
	}

}
