/*
 * Action whose a method calls cc() on the form given to create; ShowAcknowledgeAction gives it the
 * main form for its OK button.
 */
package com.norvera.rpcontrol;

import com.codename1.w.b.b;
import com.codename1.w.u;

final class CloseFormAction implements b {

    private final u form;

    private CloseFormAction(u form) {
        this.form = form;
    }

    public static b create(u form) {
        return new CloseFormAction(form);
    }

    public void a(com.codename1.w.b.a_2 ev) {
        this.form.cc();
    }
}
