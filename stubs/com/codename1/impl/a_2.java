/* Stand-in for Codename One's port base (shortened name com.codename1.impl.a_2): keeps the push callback. */
package com.codename1.impl;

public class a_2 {
    private static com.codename1.s.d pushCallback;

    /** Registers the app's push callback. */
    public static void a(com.codename1.s.d callback) {
        pushCallback = callback;
    }
}
