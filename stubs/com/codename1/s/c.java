/* Stand-in for Codename One's push actions provider (shortened name com.codename1.s.c): a marker the Android port checks for; push is not used here. */
package com.codename1.s;

public interface c {
}
