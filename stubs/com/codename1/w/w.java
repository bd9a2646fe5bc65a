/* Stand-in for Codename One's Image (shortened name com.codename1.w.w): hands on to a java.awt BufferedImage. */
package com.codename1.w;

import java.awt.image.BufferedImage;

public class w {
    private final BufferedImage image;
    private final String name;

    /** An image over the given pixels; name is what toString shows (a resource name, or null). */
    public w(BufferedImage image, String name) {
        this.image = image;
        this.name = name;
    }

    /** The pixels (for ImageIO and Resources). */
    public BufferedImage getBufferedImage() {
        return image;
    }

    /** createImage(width, height): a blank ARGB image. */
    public static w d(int width, int height) {
        return new w(new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB), null);
    }

    /** scaledWidth: a copy scaled to the width, keeping the aspect ratio. */
    public w b(int width) {
        width = Math.max(1, width);
        int height = Math.max(1, Math.round((float) image.getHeight() * width / image.getWidth()));
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = out.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return new w(out, name);
    }

    /** getGraphics: draws into this image. */
    public v i() {
        return new v(image.createGraphics());
    }

    /** getWidth */
    public int j() {
        return image.getWidth();
    }

    /** getHeight */
    public int k() {
        return image.getHeight();
    }

    @Override
    public String toString() {
        return (name != null ? name : "image") + "(" + image.getWidth() + "x" + image.getHeight() + ")";
    }
}
