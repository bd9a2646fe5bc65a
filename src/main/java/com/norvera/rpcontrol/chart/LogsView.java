/*
 * One row for a saved log. Its name is a centre button that opens the chart through
 * ShowLogListener. An east strip holds edit, upload, export, delete and toggle buttons. The four
 * action buttons start with C(true), and ToggleListener flips them together while swapping the
 * toggle icon. Building the row logs a "Logs viewed" event.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.d_2;

public class LogsView extends com.codename1.w.n {

	public LogsView(String logName) {
		com.codename1.a.a_2.b("Logs viewed", "");
		a(new com.codename1.w.e.a_2());

		d_2 button = new d_2(logName);
		button.a("ShowLogButton");
		button.a(ShowLogListener.create(logName));
		b("Center", button);
		
		d_2 editButton = new d_2();
		editButton.a("EditLogButton");
		com.codename1.w.t.a(editButton, (char) 0xe254);
		editButton.a(EditLogListener.create(logName));
		
		ExportButton exportButton = new ExportButton(logName);
		com.codename1.w.t.a(exportButton, (char) 0xe0be);
		
		d_2 uploadButton = new d_2();
		com.codename1.w.t.a(uploadButton, (char) 0xe2c6);
		uploadButton.a(UploadLogListener.create(logName));
		
		d_2 deleteButton = new d_2();
		deleteButton.a("DeleteLogButton");
		com.codename1.w.t.a(deleteButton, (char) 0xe872);
		deleteButton.a(DeleteLogListener.create(this, logName));
		
		d_2 toggleButton = new d_2();
		com.codename1.w.t.a(toggleButton, (char) 0xe5cc);
		toggleButton.a(ToggleListener.create(this, editButton, uploadButton, exportButton, deleteButton, toggleButton));
		
		editButton.C (true);
		exportButton.C (true);
		deleteButton.C (true);
		uploadButton.C (true);
		
		// The strip order is edit, upload, export, delete, toggle; ToggleListener receives these
		// same button objects.
		b("East", com.codename1.w.e.b.b(editButton, uploadButton, exportButton, deleteButton, toggleButton));
	}
}
