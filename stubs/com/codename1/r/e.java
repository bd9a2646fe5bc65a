/* Stand-in for Codename One's business object (shortened name com.codename1.r.e): an object that hands out its property index. */
package com.codename1.r;

public interface e {
    /** The index of this object's properties. */
    g y_();
}
