/* Stand-in for Codename One's charts XYMultipleSeriesRenderer (shortened name com.codename1.d.c.d): the
 * series renderers, the axis ranges, titles, colours and fonts of an XY chart. An axis bound never
 * set is NaN: the chart then takes it from the data. */
package com.codename1.d.c;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<e> renderers = new ArrayList<>();
    private double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
    private String chartTitle = "", xTitle = "", yTitle = "";
    private com.codename1.w.s textFont, axisTitleFont, labelsFont;
    private int labelsColor, backgroundColor, marginsColor, gridColor, axesColor;
    private boolean applyBackgroundColor, showLegend = true, showGrid;
    private float pointSize, labelsTextSize;
    private int xLabels, yLabels;

    /** addSeriesRenderer */
    public synchronized void a(e r) {
        renderers.add(r);
    }

    /** setRange {xMin, xMax, yMin, yMax} */
    public synchronized void b(double[] range) {
        xMin = range[0];
        xMax = range[1];
        yMin = range[2];
        yMax = range[3];
    }

    /** setXAxisMin */
    public synchronized void a(double v) {
        xMin = v;
    }

    /** setXAxisMax */
    public synchronized void b(double v) {
        xMax = v;
    }

    /** setYAxisMax */
    public synchronized void c(double v) {
        yMax = v;
    }

    /** setChartTitle */
    public void a(String t) {
        chartTitle = t;
    }

    /** setXTitle */
    public void b(String t) {
        xTitle = t;
    }

    /** setYTitle */
    public void c(String t) {
        yTitle = t;
    }

    /** setTextTypeface: the chart title's font */
    public void a(com.codename1.w.s font) {
        textFont = font;
    }

    /** the axis titles' font */
    public void c(com.codename1.w.s font) {
        axisTitleFont = font;
    }

    /** the axis labels' font */
    public void b(com.codename1.w.s font) {
        labelsFont = font;
    }

    /** setLabelsColor */
    public void c(int rgb) {
        labelsColor = rgb;
    }

    /** setBackgroundColor */
    public void f(int rgb) {
        backgroundColor = rgb;
    }

    /** setMarginsColor */
    public void t(int rgb) {
        marginsColor = rgb;
    }

    /** setGridColor */
    public void v(int rgb) {
        gridColor = rgb;
    }

    /** setAxesColor */
    public void b(int rgb) {
        axesColor = rgb;
    }

    /** setApplyBackgroundColor */
    public void e(boolean on) {
        applyBackgroundColor = on;
    }

    /** setShowLegend */
    public void a(boolean on) {
        showLegend = on;
    }

    /** setShowGrid */
    public void d(boolean on) {
        showGrid = on;
    }

    /** setPointSize */
    public void d(float size) {
        pointSize = size;
    }

    /** setLabelsTextSize */
    public void e(float size) {
        labelsTextSize = size;
    }

    /** setXLabels: how many labels the X axis shows */
    public void y(int count) {
        xLabels = count;
    }

    /** setYLabels: how many labels the Y axis shows */
    public void s(int count) {
        yLabels = count;
    }

    public synchronized int getSeriesRendererCount() {
        return renderers.size();
    }

    public synchronized e getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public synchronized double getXAxisMin() {
        return xMin;
    }

    public synchronized double getXAxisMax() {
        return xMax;
    }

    public synchronized double getYAxisMin() {
        return yMin;
    }

    public synchronized double getYAxisMax() {
        return yMax;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public String getXTitle() {
        return xTitle;
    }

    public String getYTitle() {
        return yTitle;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public int getLabelsColor() {
        return labelsColor;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public int getXLabels() {
        return xLabels;
    }

    public int getYLabels() {
        return yLabels;
    }

    @Override
    public synchronized String toString() {
        return "XYMultipleSeriesRenderer[\"" + chartTitle + "\" x=" + xMin + ".." + xMax + " y=" + yMin + ".." + yMax + "]";
    }
}
