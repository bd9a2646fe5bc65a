/* Stand-in for a native library binding's interface (shortened name com.codename1.h.e), registered with
 * NativeLookup; the app calls no member of it. */
package com.codename1.h;

public interface e {
}
