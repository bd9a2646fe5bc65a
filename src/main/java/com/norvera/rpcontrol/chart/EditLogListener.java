/*
 * On click, shows a dialog with a text field and OK and Cancel options. Only when the chosen
 * option's f() equals "OK" is the log renamed to the field's r() text and E() called on q.c().y().
 * Any other choice leaves the log untouched.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.ao;
import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.k_2;
import com.codename1.w.p;
import com.codename1.w.q;
import com.norvera.rpcontrol.settings.DataLogStore;

final class EditLogListener implements b {

	private final String logName;

	private EditLogListener(final String logName) {
		this.logName = logName;
	}

	public static b create(final String logName) {
		return new EditLogListener(logName);
	}

	@Override
	public void a(final a_2 evt) {
		ao field = new ao(null, 25);
		field.d("Enter new name...");
		field.c(true);
		field.d("New name");
		field.f(true);
		field.e(0);
		field.i(NoOpListener.instance());

		k_2[] options = { new k_2("OK"), new k_2("Cancel") };

		p dlg = new p();
		dlg.d("North");
		if (dlg.a("  Enter the new log name to use  ", field, options).f().equals("OK")) {
			DataLogStore.renameLog(logName, field.r());
			q.c().y().E();
		}
	}

}
