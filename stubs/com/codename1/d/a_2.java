/* Stand-in for Codename One's ChartComponent (shortened name com.codename1.d.a_2): a component that
 * paints its chart over its bounds. */
package com.codename1.d;

public class a_2 extends com.codename1.w.l_2 {
    private final com.codename1.d.e.c chart;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;

    public a_2(com.codename1.d.e.c chart) {
        this.chart = chart;
        a("ChartComponent");
    }

    public com.codename1.d.e.c getChart() {
        return chart;
    }

    /** setPanEnabled */
    public void b_(boolean on) {
        panEnabled = on;
    }

    /** setZoomEnabled */
    public void a_(boolean on) {
        zoomEnabled = on;
    }

    public boolean isPanEnabled() {
        return panEnabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    /** paint: the component's background, then the chart (background, then each series' lines). */
    @Override
    public void a(com.codename1.w.v g) {
        super.a(g);
        chart.draw(g.getGraphics2D(), Q(), R(), V(), W());
    }

    @Override
    public String toString() {
        return named("ChartComponent") + " " + chart.getRenderer();
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
