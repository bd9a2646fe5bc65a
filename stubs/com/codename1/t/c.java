/* Stand-in for the sensors library's native interface (shortened name com.codename1.t.c), registered with
 * NativeLookup; the sensors themselves go through com.codename1.t.b. */
package com.codename1.t;

public interface c {
}
