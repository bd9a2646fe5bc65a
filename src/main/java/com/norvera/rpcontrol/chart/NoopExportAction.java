/*
 * Shared listener, created once in the static block, that passes each event on to
 * MainForm.doNothing and does nothing else itself.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

final class NoopExportAction implements b {

    private static final NoopExportAction instance;

    static {
        instance = new NoopExportAction();
    }

    private NoopExportAction() {
        //no-op
    }

    public static b getInstance() {
        return instance;
    }

    @Override
    public void a(a_2 evt) {
        MainForm.doNothing(evt);
    }
}
