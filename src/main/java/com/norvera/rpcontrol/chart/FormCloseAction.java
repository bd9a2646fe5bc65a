package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.p;

/**
 * Passes the captured form and the event to MainForm.closeForm instead of calling cf() directly.
 */
final class FormCloseAction implements b {

    private final p form;

    private FormCloseAction(p form) {
        this.form = form;
    }

    public static b createFormCloseAction(p form) {
        return new FormCloseAction(form);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.closeForm(form, evt);
    }
}
