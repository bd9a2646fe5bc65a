/* Stand-in for the device-name library's native interface (shortened name com.b.a.b), registered with
 * NativeLookup; the name itself comes from com.b.a.a_2. */
package com.b.a;

public interface b {
}
