/* Stand-in for the sensors library's sensor (shortened name com.codename1.t.b): hands on to Android's
 * SensorManager on the bound activity, so samples come from the device (or Robolectric's sensor shadow)
 * and reach the listener on the EDT. */
package com.codename1.t;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class b {
    private final SensorManager manager;
    private final Sensor sensor;
    private SensorEventListener registered;

    private b(SensorManager manager, Sensor sensor) {
        this.manager = manager;
        this.sensor = sensor;
    }

    /** The sensor of the given Android sensor type (1 = accelerometer), or null when the device has none. */
    public static b a(int type) {
        Activity activity = com.codename1.impl.android.d.getActivity();
        if (activity == null) {
            return null;
        }
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return null;
        }
        Sensor sensor = manager.getDefaultSensor(type);
        if (sensor == null) {
            return null;
        }
        return new b(manager, sensor);
    }

    /** Starts delivering samples to the listener, replacing any earlier one. */
    public void a(final a_2 listener) {
        if (registered != null) {
            manager.unregisterListener(registered);
        }
        registered = new SensorEventListener() {
            public void onSensorChanged(SensorEvent event) {
                final long timestamp = event.timestamp;
                final float x = event.values[0];
                final float y = event.values[1];
                final float z = event.values[2];
                com.codename1.w.q.c().a(new Runnable() {
                    public void run() {
                        listener.a(timestamp, x, y, z);
                    }
                });
            }

            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        manager.registerListener(registered, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
}
