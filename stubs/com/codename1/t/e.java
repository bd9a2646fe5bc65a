/* Stand-in for the sensors library's Android implementation of its native interface (shortened name
 * com.codename1.t.e), registered with NativeLookup. */
package com.codename1.t;

public class e implements c {
}
