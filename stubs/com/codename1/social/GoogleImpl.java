/* Stand-in for Codename One's Google sign-in on Android: a plain stand-in; nothing signs in. */
package com.codename1.social;

public class GoogleImpl {
    private static boolean initialized;

    /** Readies Google sign-in; the stand-in only records it. */
    public static void init() {
        initialized = true;
    }
}
