/* Stand-in for Codename One's Rectangle (shortened name com.codename1.w.c.g). */
package com.codename1.w.c;

/**
 * Keeps a fixed position and size, shown only through toString, unlike Codename One's Rectangle,
 * which has getters and setters.
 */
public class g {
    private final int x, y, width, height;

    public g(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Rectangle[" + x + "," + y + " " + width + "x" + height + "]";
    }
}
