/*
 * Holds one logged sample (time, rpm and two acceleration floats) and writes or reads it as a
 * fixed binary record through the h interface, so stored logs can keep tables of these points.
 * Reading and writing must stay in step.
 */
package com.norvera.rpcontrol.settings;

import com.codename1.k.h;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataPoint implements h {
    private String typeName = "DataPoint";
    private long time;
    private int rpm;
    private float xAccel, yAccel;

    /**
     * Leaves every field at zero so that the read method can fill in a point.
     */
    public DataPoint() {
    }

    public DataPoint(long time, int rpm, float xAccel, float yAccel) {
        this.time = time;
        this.rpm = rpm;
        this.xAccel = xAccel;
        this.yAccel = yAccel;
    }
    
    /**
     * Both accelerations stay 0. The boxed arguments are unboxed, so a null time or rpm throws
     * NullPointerException.
     */
    public DataPoint(Long time, Integer rpm) {
        this.time = time;
        this.rpm = rpm;
    }
    
    @Override
    public int a() {
        return 1;
    }

    @Override
    public void a(int version, DataInputStream input) throws IOException {
        // Fields are read in the same order and widths they are written below: long, int, float,
        // float, 20 bytes in all. Changing one side without the other breaks logs that are already
        // stored. The version argument is not checked.
        this.time = input.readLong();
        this.rpm = input.readInt();
        this.xAccel = input.readFloat();
        this.yAccel = input.readFloat();
    }

    @Override
    public void a(DataOutputStream output) throws IOException {
        output.writeLong(this.time);
        output.writeInt(this.rpm);
        output.writeFloat(this.xAccel);
        output.writeFloat(this.yAccel);
    }

    @Override
    public String b() {
        return typeName;
    }

    public Integer getRpm() {
        return this.rpm;
    }

    public Float getXAccel() {
        return this.xAccel;
    }

    public Float getYAccel() {
        return this.yAccel;
    }
    
    public Long getTime() {
        return this.time;
    }
    
    public String toString() {
        String dpString = "";
        dpString += "Time: " + this.time;
        dpString += ", RPM: " + this.rpm;
        dpString += ", X Accel: " + this.xAccel;
        dpString += ", Y Accel: " + this.yAccel;
        return dpString;
    }
    
}
