/* Stand-in for Codename One's LayeredLayout (shortened name com.codename1.w.e.e): records each component's
 * insets. */
package com.codename1.w.e;

import com.codename1.w.l_2;

import java.util.IdentityHashMap;
import java.util.Map;

public class e extends f {
    private final Map<l_2, String> insets = new IdentityHashMap<>();

    public e() {
    }

    /** setInsets(component, "top right bottom left") */
    public void a(l_2 component, String insets) {
        this.insets.put(component, insets);
    }

    @Override
    public String toString() {
        return "LayeredLayout";
    }
}
