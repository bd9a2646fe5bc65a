/* Stand-in for Codename One's BorderLayout (shortened name com.codename1.w.e.a_2): records constraints and the
 * landscape swap; the static helpers build containers. */
package com.codename1.w.e;

import com.codename1.w.l_2;
import com.codename1.w.n;

import java.util.HashMap;
import java.util.Map;

public class a_2 extends f {
    private final Map<String, String> landscapeSwap = new HashMap<>();
    private boolean centerOnly;

    public a_2() {
    }

    /** defineLandscapeSwap(portraitPosition, landscapePosition) */
    public void a(String portrait, String landscape) {
        landscapeSwap.put(portrait, landscape);
        landscapeSwap.put(landscape, portrait);
    }

    /** center(): a BorderLayout whose center component fills the container. */
    public static a_2 a() {
        a_2 l = new a_2();
        l.centerOnly = true;
        return l;
    }

    /** centerEastWest(center, east, west): a container holding the three. */
    public static n b(l_2 center, l_2 east, l_2 west) {
        n c = new n(new a_2());
        if (center != null) {
            c.b("Center", center);
        }
        if (east != null) {
            c.b("East", east);
        }
        if (west != null) {
            c.b("West", west);
        }
        return c;
    }

    /** center(component): a container holding the component at its center. */
    public static n c(l_2 center) {
        n c = new n(new a_2());
        c.b("Center", center);
        return c;
    }

    @Override
    public String toString() {
        return "BorderLayout" + (centerOnly ? "(center)" : "") + (landscapeSwap.isEmpty() ? "" : "(swap " + landscapeSwap + ")");
    }
}
