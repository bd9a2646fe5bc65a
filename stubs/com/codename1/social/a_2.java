/* Stand-in for Codename One's Facebook sign-in on Android (shortened name com.codename1.social.a_2): a plain
 * lifecycle listener; nothing signs in. */
package com.codename1.social;

public class a_2 implements com.codename1.impl.android.m {
    private static a_2 instance;

    public static synchronized a_2 getInstance() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
