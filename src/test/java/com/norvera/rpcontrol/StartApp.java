package com.norvera.rpcontrol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): launches the app's activity under Robolectric, as Android would,
 * and prints the form it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Robolectric.buildActivity(RallyPacControlStub.class).setup();
        com.codename1.w.q.c().flushEdt();
        System.out.println(com.codename1.w.q.c().y());
    }
}
