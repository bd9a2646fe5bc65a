/* Stand-in for Codename One's push callback (shortened name com.codename1.s.d): a marker the Android port checks for; push is not used here. */
package com.codename1.s;

public interface d {
}
