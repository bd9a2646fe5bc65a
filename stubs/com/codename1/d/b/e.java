/* Stand-in for Codename One's charts XYSeries (shortened name com.codename1.d.b.e): a titled list of
 * (x, y) points in the order added, with their min and max. */
package com.codename1.d.b;

import java.util.ArrayList;
import java.util.List;

public class e {
    private final String title;
    private final List<double[]> points = new ArrayList<>();

    public e(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** add(x, y) */
    public synchronized void a(double x, double y) {
        points.add(new double[]{x, y});
    }

    /** remove(index) */
    public synchronized void a(int index) {
        points.remove(index);
    }

    /** getX(index) */
    public synchronized double b(int index) {
        return points.get(index)[0];
    }

    /** getY(index) */
    public synchronized double yAt(int index) {
        return points.get(index)[1];
    }

    /** clear */
    public synchronized void c() {
        points.clear();
    }

    /** clearSeriesValues */
    public synchronized void d() {
        points.clear();
    }

    /** getItemCount */
    public synchronized int g() {
        return points.size();
    }

    /** getMaxY (-Double.MAX_VALUE when empty) */
    public synchronized double k() {
        double m = -Double.MAX_VALUE;
        for (double[] p : points) {
            m = Math.max(m, p[1]);
        }
        return m;
    }

    /** getMinY (Double.MAX_VALUE when empty) */
    public synchronized double minY() {
        double m = Double.MAX_VALUE;
        for (double[] p : points) {
            m = Math.min(m, p[1]);
        }
        return m;
    }

    /** getMinX (Double.MAX_VALUE when empty) */
    public synchronized double minX() {
        double m = Double.MAX_VALUE;
        for (double[] p : points) {
            m = Math.min(m, p[0]);
        }
        return m;
    }

    /** getMaxX (-Double.MAX_VALUE when empty) */
    public synchronized double maxX() {
        double m = -Double.MAX_VALUE;
        for (double[] p : points) {
            m = Math.max(m, p[0]);
        }
        return m;
    }

    /** A copy of the points, each {x, y}. */
    public synchronized List<double[]> points() {
        List<double[]> copy = new ArrayList<>();
        for (double[] p : points) {
            copy.add(p.clone());
        }
        return copy;
    }

    @Override
    public synchronized String toString() {
        return "XYSeries[" + title + " " + points.size() + " points]";
    }
}
