/* Stand-in for Codename One's Android lifecycle listener (shortened name com.codename1.impl.android.m):
 * the type that AndroidNativeUtil registers. */
package com.codename1.impl.android;

public interface m {
}
