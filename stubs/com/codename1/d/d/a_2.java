/* Stand-in for Codename One's charts ColorUtil (shortened name com.codename1.d.d.a_2): ARGB colours. */
package com.codename1.d.d;

public class a_2 {
    /** GRAY */
    public static final int c = 0xFF888888;
    /** RED */
    public static final int f = 0xFFFF0000;
    /** GREEN */
    public static final int g = 0xFF00FF00;

    /** rgb(red, green, blue): an opaque colour. */
    public static int a(int red, int green, int blue) {
        return 0xFF000000 | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
    }
}
