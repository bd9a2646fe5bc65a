/* Stand-in for the device-name library's Android implementation (shortened name com.b.a.d), registered
 * with NativeLookup. */
package com.b.a;

public class d implements b {
}
