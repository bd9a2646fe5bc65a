/* Stand-in for Codename One's Font (shortened name com.codename1.w.s): face, style and size. */
package com.codename1.w;

public class s {
    private final int face, style, size;

    private s(int face, int style, int size) {
        this.face = face;
        this.style = style;
        this.size = size;
    }

    /** createSystemFont(face, style, size) */
    public static s a(int face, int style, int size) {
        return new s(face, style, size);
    }

    @Override
    public String toString() {
        return "Font[face=" + face + ", style=" + style + ", size=" + size + "]";
    }
}
