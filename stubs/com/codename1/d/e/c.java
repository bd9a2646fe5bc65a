/* Stand-in for Codename One's charts LineChart (shortened name com.codename1.d.e.c): draws each series
 * of its dataset as line segments, in the renderer's axis ranges, over the background colour. */
package com.codename1.d.e;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

/**
 * Draws only the background and each series' lines, scaled into the given rectangle, with no axes,
 * grid, labels, titles, legend or point markers, unlike Codename One's LineChart, which draws
 * those too; its draw here takes an AWT Graphics2D rather than a Codename One Canvas and Paint.
 */
public class c {
    private final com.codename1.d.b.d dataset;
    private final com.codename1.d.c.d renderer;

    public c(com.codename1.d.b.d dataset, com.codename1.d.c.d renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public com.codename1.d.b.d getDataset() {
        return dataset;
    }

    public com.codename1.d.c.d getRenderer() {
        return renderer;
    }

    /** draw: paints the chart into the rectangle (x, y, width, height). */
    public void draw(Graphics2D g, int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (renderer.isApplyBackgroundColor()) {
            g.setColor(color(renderer.getBackgroundColor()));
            g.fillRect(x, y, width, height);
        }
        double xMin = renderer.getXAxisMin(), xMax = renderer.getXAxisMax();
        double yMin = renderer.getYAxisMin(), yMax = renderer.getYAxisMax();
        // Bounds never set come from the data.
        double dxMin = Double.MAX_VALUE, dxMax = -Double.MAX_VALUE, dyMin = Double.MAX_VALUE, dyMax = -Double.MAX_VALUE;
        int count = dataset.getSeriesCount();
        for (int i = 0; i < count; i++) {
            com.codename1.d.b.e s = dataset.getSeriesAt(i);
            dxMin = Math.min(dxMin, s.minX());
            dxMax = Math.max(dxMax, s.maxX());
            dyMin = Math.min(dyMin, s.minY());
            dyMax = Math.max(dyMax, s.k());
        }
        if (Double.isNaN(xMin)) xMin = dxMin;
        if (Double.isNaN(xMax)) xMax = dxMax;
        if (Double.isNaN(yMin)) yMin = dyMin;
        if (Double.isNaN(yMax)) yMax = dyMax;
        if (!(xMax > xMin) || !(yMax > yMin)) {
            return;
        }
        for (int i = 0; i < count; i++) {
            com.codename1.d.b.e s = dataset.getSeriesAt(i);
            int rc = renderer.getSeriesRendererCount();
            com.codename1.d.c.e r = rc == 0 ? null : renderer.getSeriesRendererAt(i % rc);
            g.setColor(color(r == null ? 0xFF0000FF : r.getColor()));
            g.setStroke(new BasicStroke(r == null ? 1f : r.getLineWidth()));
            List<double[]> pts = s.points();
            for (int p = 1; p < pts.size(); p++) {
                double[] a = pts.get(p - 1), b = pts.get(p);
                g.drawLine(px(a[0], xMin, xMax, x, width), py(a[1], yMin, yMax, y, height),
                        px(b[0], xMin, xMax, x, width), py(b[1], yMin, yMax, y, height));
            }
        }
    }

    private static int px(double v, double min, double max, int x, int w) {
        return x + (int) Math.round((v - min) / (max - min) * (w - 1));
    }

    private static int py(double v, double min, double max, int y, int h) {
        return y + (h - 1) - (int) Math.round((v - min) / (max - min) * (h - 1));
    }

    /** A colour given as RGB (alpha 0 taken as opaque) or ARGB. */
    private static Color color(int c) {
        int alpha = (c >>> 24) == 0 ? 0xff : (c >>> 24);
        return new Color((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, alpha);
    }
}
