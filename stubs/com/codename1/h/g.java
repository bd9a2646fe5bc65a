/* Stand-in for the Android implementation of com.codename1.h.e (shortened name com.codename1.h.g),
 * registered with NativeLookup. */
package com.codename1.h;

public class g implements e {
}
