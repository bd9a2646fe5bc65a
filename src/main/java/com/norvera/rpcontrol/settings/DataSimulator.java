package com.norvera.rpcontrol.settings;

import com.codename1.w.k.e;
import com.codename1.w.q;
import com.norvera.rpcontrol.bluetooth.BTConnection;
import com.norvera.rpcontrol.accel.AccelerationTracker;
import com.norvera.rpcontrol.accel.Vector3;

import java.util.Date;

/**
 * Writes false data as a dummy source
 */
public class DataSimulator implements Runnable {
    
    /**
     * Only the first call creates the instance; the source passed on later calls is ignored.
     */
    private static DataSimulator instance;
    private AccelerationTracker source;
    private e dataTimer;

    private DataSimulator(AccelerationTracker src ) {
        this.source = src;
    }
    public static DataSimulator getInstance(AccelerationTracker src) {
        if(instance == null) {
            instance = new DataSimulator(src);
        }
        return instance;
    }

    /**
     * Sends simulated device info, then simulated RPM and acceleration data
     * every 50 ms while connected. RPM is sent with a time stamp:
     *  RPM;time
     */
    @Override
    public void run() {
        
        // Sends the model, serial and firmware lines once, before the data timer is set up.
        q.c().a(new Runnable() {

            public void run() {
                BTConnection.getInstance().messageReceived.a("MN:TP-1");
                BTConnection.getInstance().messageReceived.a("SN:1000");
                BTConnection.getInstance().messageReceived.a("FW:1.6");

            }

        });

        // Repeats every 50 ms. Ticks while disconnected do nothing, so angle and rpm advance only
        // while connected. A later run (a reconnect) replaces the timer of the one before.
        if (dataTimer != null) {
            dataTimer.a();
        }
        dataTimer = e.a(50, true, new Runnable() {

            Double rpm = 1000.0;
            double angle = 0.0;
            public void run() {
               
                if(BTConnection.getInstance().connected.r_()) {

                    // angle is in degrees; 0.01745 converts it to radians. The y value swings
                    // between ±9.81, with z fixed at 9.81. At 90 degrees, rpm rises by 250.
                    Double sine = Math.sin(angle*0.01745);
                    source.accelDataPoint.a(new Vector3(0.0f, sine.floatValue() * 9.81f, 9.81f));
                    angle += 5.0D;
                    rpm += 250*sine;
                    q.c().a(new Runnable() {

                        public void run() {
                            // Format is "D:<rpm>;<milliseconds since epoch>".
                            BTConnection.getInstance().messageReceived.a("D:" + rpm.intValue() + ";"
                                + new Date().getTime());
                        }

                    });


                }
            }
        });
        
    }
    
}
