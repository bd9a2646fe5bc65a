/*
 * One shared listener instance whose a() does nothing; ExitAction hands it to the playback button.
 */
package com.norvera.rpcontrol.chart;

import com.codename1.w.b.a_2;
import com.codename1.w.b.b;

final class NoopAction implements b {

    private static final NoopAction instance = new NoopAction();

    private NoopAction() {
        //no-op
    }

    public static b getInstance() {
        return instance;
    }

    @Override
    public void a(a_2 evt) {
        //no-op
    }
}
