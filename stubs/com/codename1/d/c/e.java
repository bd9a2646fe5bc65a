/* Stand-in for Codename One's charts XYSeriesRenderer (shortened name com.codename1.d.c.e): how one
 * series is drawn. */
package com.codename1.d.c;

public class e {
    private int color = 0xFF0000FF;
    private float lineWidth = 1f;
    private boolean fillPoints;

    /** setColor (ARGB) */
    public void a(int argb) {
        color = argb;
    }

    /** setLineWidth */
    public void a(float width) {
        lineWidth = width;
    }

    /** setFillPoints */
    public void a(boolean fill) {
        fillPoints = fill;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isFillPoints() {
        return fillPoints;
    }
}
