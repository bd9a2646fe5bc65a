package com.norvera.rpcontrol;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.codename1.w.d_2;
import com.codename1.w.q;
import com.codename1.w.u;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Does the host's and the user's part in a run: launch, wait for the EDT, find and tap. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Launches the activity as Android does, with an accelerometer on the device. */
    public static ActivityController<RallyPacControlStub> launch() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        ActivityController<RallyPacControlStub> controller = Robolectric.buildActivity(RallyPacControlStub.class).setup();
        edt();
        return controller;
    }

    /** Launches, acknowledges the warning and closes the type dialog: the main form shows. */
    public static ActivityController<RallyPacControlStub> launchToMainForm() {
        ActivityController<RallyPacControlStub> controller = launch();
        tap("ACKNOWLEDGE");
        tap("OK");
        return controller;
    }

    /** Runs the EDT and Android's main looper until both are idle. */
    public static void edt() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            q.c().flushEdt();
        }
    }

    /** Runs the EDT until done holds, failing after 5 s. */
    public static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            org.junit.Assert.assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            edt();
        }
    }

    /** Taps CONNECT and waits until the app reports the light connected. */
    public static void connect() throws InterruptedException {
        tap("CONNECT");
        waitFor("connected", () -> com.norvera.rpcontrol.bluetooth.BTConnection.getInstance().connected.r_());
    }

    /** A step of a run that may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs step on the EDT after what is queued there now; returns what it threw, or null. */
    public static Throwable thrownOnEdt(Step step) {
        Throwable[] thrown = {null};
        q.c().a(() -> {
            try {
                step.run();
            } catch (java.lang.reflect.InvocationTargetException e) {
                thrown[0] = e.getCause();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        edt();
        return thrown[0];
    }

    public static u current() {
        return q.c().y();
    }

    /** Taps the button with this text (or name or UIID) on the current form or dialog. */
    public static void tap(String text) {
        d_2 button = (d_2) current().find(text);
        assertNotNull(text + " on " + current(), button);
        button.t();
        edt();
    }
}
