/*
 * Receives the call ChartPanel.reset makes after resetChart has run.
 */
package com.norvera.rpcontrol.chart;

public interface ResetCallback {

    public void onReset();
}
