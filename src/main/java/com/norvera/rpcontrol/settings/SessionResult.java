/*
 * Holds the eight figures for one session and never changes them. The constructor sets every final
 * field once, and each getter returns its field as stored, so a result can be passed between
 * readers without copying.
 */
package com.norvera.rpcontrol.settings;

/**
 * The figures SessionAnalyzer finds for one session (one gear) of a log; TableBuilder shows one
 * row per result.
 */
public class SessionResult {
    private final int gear;
    private final int shiftRpm;
    private final int averageRate;
    /**
     * The two durations, shiftTime and gearTime, are long, while the RPMs, the rates and the shift
     * point are int.
     */
    private final long shiftTime;
    private final int shiftRate;
    private final long gearTime;
    private final int shiftPoint;
    private final float maxGForce;

    /**
     * Stores each argument as given, with no range checks, so a zero or negative figure reaches
     * the getters unchanged.
     */
    public SessionResult(int gear, int shiftRpm, int averageRate, long shiftTime, int shiftRate,
            long gearTime, int shiftPoint, float maxGForce) {
        this.gear = gear;
        this.shiftRpm = shiftRpm;
        this.averageRate = averageRate;
        this.shiftTime = shiftTime;
        this.shiftRate = shiftRate;
        this.gearTime = gearTime;
        this.shiftPoint = shiftPoint;
        this.maxGForce = maxGForce;
    }

    public int getGear() {
        return this.gear;
    }

    public int getShiftRpm() {
        return this.shiftRpm;
    }

    public int getAverageRate() {
        return this.averageRate;
    }

    public long getShiftTime() {
        return this.shiftTime;
    }

    public int getShiftRate() {
        return this.shiftRate;
    }

    public long getGearTime() {
        return this.gearTime;
    }

    public int getShiftPoint() {
        return this.shiftPoint;
    }

    public float getMaxGForce() {
        return this.maxGForce;
    }
}
