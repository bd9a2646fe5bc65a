/* Stand-in for Codename One's Toolbar (shortened name com.codename1.w.ap): only the global switch. */
package com.codename1.w;

public class ap extends n {
    private static boolean global;

    /** setGlobalToolbar */
    public static void c(boolean on) {
        global = on;
    }
}
