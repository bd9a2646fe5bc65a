/*
 * Checks that a launch after the warning was acknowledged opens straight on the main form. That
 * form instance must survive both a pause with a resume and a full stop with a restart.
 */
package com.norvera.rpcontrol;

import com.codename1.w.u;
import com.norvera.rpcontrol.chart.MainForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

/** A later launch on the same storage, then pause, resume and stop. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void acknowledgedLaunchGoesToTheMainFormAndKeepsItAcrossPauseAndStop() {
        // With warningAcknowledged passed as true before launch, the first form is expected to be
        // MainForm rather than the warning.
        com.codename1.k.t.a("warningAcknowledged", true);
        ActivityController<RallyPacControlStub> activity = AppHarness.launch();
        u main = AppHarness.current();
        assertTrue(String.valueOf(main), main instanceof MainForm);

        activity.pause().resume();
        AppHarness.edt();
        // assertSame: the form must not be recreated when the activity resumes.
        assertSame(main, AppHarness.current());

        activity.pause().stop();
        // restart, start, resume is the order Android uses to bring a stopped activity back.
        activity.restart().start().resume();
        AppHarness.edt();
        assertSame(main, AppHarness.current());
    }
}
