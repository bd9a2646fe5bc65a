/* Stand-in for Codename One's property change listener (shortened name com.codename1.r.f). */
package com.codename1.r;

public interface f {
    /** Called with the property whose value changed. */
    void a(d changed);
}
