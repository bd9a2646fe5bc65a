/* Stand-in for Codename One's FontImage (shortened name com.codename1.w.t): a material-design icon kept as
 * its code point over a blank image of the style's size. */
package com.codename1.w;

import java.awt.image.BufferedImage;

public class t extends w {
    private final char icon;

    private t(char icon, int size) {
        super(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), null);
        this.icon = icon;
    }

    /** setMaterialIcon: the label shows the material icon. */
    public static void a(z label, char icon) {
        label.e(new t(icon, 48));
    }

    /** createMaterial(icon, style) */
    public static t a(char icon, com.codename1.w.g.f style) {
        return new t(icon, 48);
    }

    @Override
    public String toString() {
        return String.format("material-%04x", (int) icon);
    }
}
