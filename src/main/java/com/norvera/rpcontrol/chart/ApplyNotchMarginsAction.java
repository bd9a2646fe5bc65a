/*
 * Wraps MainForm.applyNotchMargins as a listener object bound to one form; create fixes the form
 * through the private constructor, and every call to a passes it along with the event.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.u;

/**
 * Forwards each event with the captured form to MainForm.applyNotchMargins.
 */
final class ApplyNotchMarginsAction implements b {

    private final u form;

    private ApplyNotchMarginsAction(u form) {
        this.form = form;
    }

    public static b create(u form) {
        return new ApplyNotchMarginsAction(form);
    }

    @Override
    public void a(a_2 evt) {
        MainForm.applyNotchMargins(form, evt);
    }
}
