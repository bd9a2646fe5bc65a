/* Stand-in for Codename One's Android port (shortened name com.codename1.impl.android.d): holds the host
 * activity and the app's push callbacks. */
package com.codename1.impl.android;

import java.io.IOException;

public class d {
    private static android.app.Activity activity;
    private static boolean stopped;
    private static boolean destroyed;
    private static com.codename1.s.d pushCallback;
    private static com.codename1.s.c pushActions;

    /** The activity the port is bound to; stand-ins read the Android host through it. After a destroy
     * it stays the last bound one, so work handed to the EDT at destroy still finds its files dir. */
    public static android.app.Activity getActivity() {
        return activity;
    }

    /** True while the bound activity is stopped or destroyed. */
    public static boolean isMinimized() {
        return stopped || destroyed;
    }

    /** Binds the port to the activity that is resuming. */
    public static void a(android.app.Activity act) {
        activity = act;
        stopped = false;
        destroyed = false;
    }

    /** The activity stopped: the app is in the background. */
    public static void e(android.app.Activity act) {
        if (act == activity) {
            stopped = true;
        }
    }

    /** The activity is destroyed. */
    public static void b(android.app.Activity act) {
        if (act == activity) {
            destroyed = true;
        }
    }

    /** Registers the app's push callback. */
    public static void a(com.codename1.s.d callback) {
        pushCallback = callback;
    }

    /** Registers the app's push action categories. */
    public static void a(com.codename1.s.c provider) throws IOException {
        pushActions = provider;
    }

    /** Registers the app's push callback for the given activity. */
    public static void a(com.codename1.s.d callback, android.app.Activity act) {
        pushCallback = callback;
    }
}
