/*
 * Stand-in for Codename One's analytics service (shortened name com.codename1.a.a_2): nothing goes
 * off this machine. Page visits and crash reports are written to the Android log under the tag
 * "Analytics" (Robolectric's ShadowLog.getLogsForTag("Analytics") reads them).
 */
package com.codename1.a;

public class a_2 {
    private static final String TAG = "Analytics";
    private static String agent;
    private static String domain;
    private static boolean appsMode;
    private static boolean failSilently;

    /** Initialises with the tracking agent and domain. */
    public static void a(String agentId, String domainName) {
        agent = agentId;
        domain = domainName;
    }

    /** Whether pages are reported as app screens. */
    public static void b(boolean apps) {
        appsMode = apps;
    }

    /** Whether a failing report is kept quiet. */
    public static void a(boolean silently) {
        failSilently = silently;
    }

    /** Reports a page visit. */
    public static void b(String page, String referer) {
        android.util.Log.i(TAG, "visit " + page + (referer == null || referer.isEmpty() ? "" : " from " + referer));
    }

    /** Reports an error. */
    public static void a(Throwable err, String message, boolean fatal) {
        android.util.Log.w(TAG, (fatal ? "fatal: " : "error: ") + message, err);
    }
}
