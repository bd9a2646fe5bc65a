/* Stand-in for Codename One's Graphics (shortened name com.codename1.w.v): hands on to java.awt Graphics2D. */
package com.codename1.w;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class v {
    private final Graphics2D g;
    private int color;
    private int alpha = 255;

    public v(Graphics2D g) {
        this.g = g;
        apply();
    }

    /** The AWT graphics drawn on (for the chart stand-in). */
    public Graphics2D getGraphics2D() {
        return g;
    }

    /** setAntiAliased */
    public void a(boolean on) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, on ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    /** setColor (0xRRGGBB) */
    public void a(int rgb) {
        color = rgb & 0xffffff;
        apply();
    }

    /** setAlpha (0..255) */
    public void d(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        apply();
    }

    private void apply() {
        g.setComposite(AlphaComposite.SrcOver);
        g.setColor(new Color((color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, alpha));
    }

    /** fillRect */
    public void d(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    /** fillRoundRect */
    public void b(int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    /** drawRect with a line thickness */
    public void a(int x, int y, int w, int h, int thickness) {
        java.awt.Stroke old = g.getStroke();
        g.setStroke(new BasicStroke(thickness));
        g.drawRect(x, y, w, h);
        g.setStroke(old);
    }

    /** drawImage at x, y */
    public void a(w img, int x, int y) {
        if (img != null) {
            g.drawImage(img.getBufferedImage(), x, y, null);
        }
    }
}
