/* Stand-in for Codename One's UIManager (shortened name com.codename1.w.g.i): the theme. */
package com.codename1.w.g;

public class i {
    /** initFirstTheme(name): opens the theme of that name; it becomes the global resources. */
    public static com.codename1.w.k.d f(String name) {
        return com.codename1.w.k.d.open(name);
    }
}
