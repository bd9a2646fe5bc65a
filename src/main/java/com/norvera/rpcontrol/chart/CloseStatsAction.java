/*
 * Listener that calls cf() on the form it wraps; ChartForm attaches it to the OK button of the
 * expanded stats form.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;
import com.codename1.w.p;

final class CloseStatsAction implements b {

    private final p form;

    private CloseStatsAction(p form) {
        this.form = form;
    }

    public static b createCloseStatsAction(p form) {
        return new CloseStatsAction(form);
    }

    @Override
    public void a(a_2 evt) {
        form.cf();
    }
}
