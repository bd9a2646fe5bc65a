/* Stand-in for Codename One's BoxLayout (shortened name com.codename1.w.e.b): records its axis; the static
 * helpers build containers. */
package com.codename1.w.e;

import com.codename1.w.l_2;
import com.codename1.w.n;

public class b extends f {
    private final int axis;

    /** BoxLayout(axis): 1 X axis, 2 Y axis. */
    public b(int axis) {
        this.axis = axis;
    }

    /** y(): a vertical box layout. */
    public static b a() {
        return new b(2);
    }

    /** x(): a horizontal box layout. */
    public static b b() {
        return new b(1);
    }

    /** encloseY(components) */
    public static n a(l_2... components) {
        return enclose(a(), components);
    }

    /** encloseX(components) */
    public static n b(l_2... components) {
        return enclose(b(), components);
    }

    static n enclose(f layout, l_2... components) {
        n c = new n(layout);
        for (l_2 comp : components) {
            c.o(comp);
        }
        return c;
    }

    @Override
    public String toString() {
        return axis == 1 ? "BoxLayout(X)" : "BoxLayout(Y)";
    }
}
