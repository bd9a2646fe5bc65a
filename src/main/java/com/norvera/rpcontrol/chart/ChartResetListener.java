/*
 * Forwards each call of a, whatever the event, to ChartPanel.reset; ChartPanel attaches one to its
 * reset button through create.
 */
package com.norvera.rpcontrol.chart;

final class ChartResetListener implements com.codename1.w.b.b {
    private final ChartPanel chart;

    private ChartResetListener(ChartPanel chart) {
        this.chart = chart;
    }

    public static com.codename1.w.b.b create(ChartPanel chart) {
        return new ChartResetListener(chart);
    }

    @Override
    public void a(com.codename1.w.b.a_2 event) {
        this.chart.reset();
    }

}
