/*
 * Shared ResetCallback whose onReset does nothing; ChartForm gives it to the rpm ChartPanel, whose
 * reset button it also hides.
 */
package com.norvera.rpcontrol.chart;

final class NoopTask implements ResetCallback {

    private final static NoopTask instance = new NoopTask();

    private NoopTask() {
        //no-op
    }

    public static ResetCallback getInstance() {
        return instance;
    }

    @Override
    public void onReset() {
        //no-op
    }
}
