/* Stand-in for Codename One's FlowLayout (shortened name com.codename1.w.e.c). */
package com.codename1.w.e;

import com.codename1.w.l_2;
import com.codename1.w.n;

public class c extends f {
    private boolean centered;

    public c() {
    }

    /** encloseCenter(components): a centered flow container holding them. */
    public static n a(l_2... components) {
        c layout = new c();
        layout.centered = true;
        return b.enclose(layout, components);
    }

    @Override
    public String toString() {
        return centered ? "FlowLayout(center)" : "FlowLayout";
    }
}
