/* Stand-in for Codename One's ImageIO (shortened name com.codename1.w.k.c): hands on to javax.imageio. */
package com.codename1.w.k;

import java.io.IOException;
import java.io.OutputStream;

public class c {
    private static final c INSTANCE = new c();

    /** getImageIO */
    public static c a() {
        return INSTANCE;
    }

    /** save(image, out, format, quality): writes the image's pixels in the format ("png", "jpeg"). */
    public void b(com.codename1.w.w image, OutputStream out, String format, float quality) throws IOException {
        java.awt.image.BufferedImage img = image.getBufferedImage();
        if (format.equalsIgnoreCase("jpeg") || format.equalsIgnoreCase("jpg")) {
            // JPEG has no alpha channel: drop it first.
            java.awt.image.BufferedImage rgb = new java.awt.image.BufferedImage(img.getWidth(), img.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = rgb.createGraphics();
            g.drawImage(img, 0, 0, null);
            g.dispose();
            img = rgb;
        }
        if (!javax.imageio.ImageIO.write(img, format, out)) {
            throw new IOException("No image writer for format " + format);
        }
        out.flush();
    }
}
