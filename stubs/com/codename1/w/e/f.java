/* Stand-in for Codename One's Layout base class (stand-in name com.codename1.w.e.f): records each component's
 * constraint as its container adds it. Layout stand-ins (BorderLayout, BoxLayout, TableLayout ...) extend it. */
package com.codename1.w.e;

import com.codename1.w.l_2;
import com.codename1.w.n;

import java.util.IdentityHashMap;
import java.util.Map;

public abstract class f {
    private final Map<l_2, Object> constraints = new IdentityHashMap<>();

    /** Called by the container when it adds c with the given constraint (may be null). */
    public void addLayoutComponent(Object constraint, l_2 c, n parent) {
        constraints.put(c, constraint);
    }

    /** Called by the container when it removes c. */
    public void removeLayoutComponent(l_2 c) {
        constraints.remove(c);
    }

    /** The constraint c was added with, or null. */
    public Object getComponentConstraint(l_2 c) {
        return constraints.get(c);
    }

    @Override
    public String toString() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? "Layout" : n;
    }
}
