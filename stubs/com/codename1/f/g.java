/* Stand-in for Codename One's ToastBar (shortened name com.codename1.f.g): keeps the statuses it shows
 * (message, icon, progress flag, expiry, action). An expired status clears itself on the EDT; a
 * status's action fires on the EDT. Tests read current() / currentMessage() and call fireAction(). */
package com.codename1.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class g {
    /** How long a message shown without a timeout stays, in ms. */
    static final int DEFAULT_TIMEOUT = 4000;

    private static final g INSTANCE = new g();
    private static final Timer EXPIRY = new Timer("ToastBar", true);

    private final List<a_2> showing = new ArrayList<>();

    /** getInstance */
    public static g a() {
        return INSTANCE;
    }

    /** createStatus: a new status, not shown until its show. */
    public a_2 b() {
        return new a_2();
    }

    /** showErrorMessage(message) */
    public static void a(String message) {
        a(message, DEFAULT_TIMEOUT);
    }

    /** showErrorMessage(message, timeout) */
    public static void a(String message, int timeoutMs) {
        a_2 s = INSTANCE.b();
        s.a(message);
        s.kind = "error";
        s.a(timeoutMs);
        s.a();
    }

    /** showInfoMessage(message) */
    public static void b(String message) {
        a_2 s = INSTANCE.b();
        s.a(message);
        s.kind = "info";
        s.a(DEFAULT_TIMEOUT);
        s.a();
    }

    /** showMessage(message, icon, timeout) */
    public static a_2 a(String message, char icon, int timeoutMs) {
        return a(message, icon, timeoutMs, null);
    }

    /** showMessage(message, icon, action): the action fires when the user taps the status. */
    public static a_2 a(String message, char icon, com.codename1.w.b.b action) {
        return a(message, icon, DEFAULT_TIMEOUT, action);
    }

    /** showMessage(message, icon, timeout, action) */
    public static a_2 a(String message, char icon, int timeoutMs, com.codename1.w.b.b action) {
        a_2 s = INSTANCE.b();
        s.a(message);
        s.icon = icon;
        s.action = action;
        s.a(timeoutMs);
        s.a();
        return s;
    }

    /** The statuses shown now, oldest first (a copy). */
    public static List<a_2> current() {
        synchronized (INSTANCE.showing) {
            return new ArrayList<>(INSTANCE.showing);
        }
    }

    /** The message of the status shown last, or null when none is shown. */
    public static String currentMessage() {
        List<a_2> c = current();
        return c.isEmpty() ? null : c.get(c.size() - 1).getMessage();
    }

    /** The status shown last, or null. */
    public static a_2 currentStatus() {
        List<a_2> c = current();
        return c.isEmpty() ? null : c.get(c.size() - 1);
    }

    /** Stand-in for ToastBar.Status (shortened name com.codename1.f.g.a_2). */
    public static class a_2 {
        private String message;
        private int expiresMs;
        private boolean progress;
        char icon;
        String kind = "message";
        com.codename1.w.b.b action;
        private TimerTask expiry;

        a_2() {
        }

        /** setMessage */
        public void a(String message) {
            this.message = message;
        }

        /** setExpires: ms after show when the status clears itself (0 or less: never). */
        public void a(int ms) {
            this.expiresMs = ms;
        }

        /** setShowProgressIndicator */
        public void a(boolean show) {
            this.progress = show;
        }

        /** show */
        public void a() {
            synchronized (INSTANCE.showing) {
                INSTANCE.showing.remove(this);
                INSTANCE.showing.add(this);
                if (expiry != null) {
                    expiry.cancel();
                    expiry = null;
                }
                if (expiresMs > 0) {
                    expiry = new TimerTask() {
                        @Override
                        public void run() {
                            com.codename1.w.q.c().a(a_2.this::b);
                        }
                    };
                    EXPIRY.schedule(expiry, expiresMs);
                }
            }
        }

        /** clear: the status is no longer shown. */
        public void b() {
            synchronized (INSTANCE.showing) {
                INSTANCE.showing.remove(this);
                if (expiry != null) {
                    expiry.cancel();
                    expiry = null;
                }
            }
        }

        public String getMessage() {
            return message;
        }

        public boolean isShowingProgress() {
            return progress;
        }

        public int getExpires() {
            return expiresMs;
        }

        public char getIcon() {
            return icon;
        }

        public boolean isShowing() {
            synchronized (INSTANCE.showing) {
                return INSTANCE.showing.contains(this);
            }
        }

        public boolean hasAction() {
            return action != null;
        }

        /**
         * The user's tap on a shown status with an action: the status clears and the action
         * fires on the EDT. Does nothing when the status is no longer shown or has no action.
         */
        public void fireAction() {
            if (action == null || !isShowing()) {
                return;
            }
            final com.codename1.w.b.b l = action;
            b();
            com.codename1.w.q.c().a(() -> l.a(new com.codename1.w.b.a_2(a_2.this)));
        }

        @Override
        public String toString() {
            return "ToastBar.Status[" + kind + " \"" + message + "\"" + (progress ? " progress" : "")
                    + (icon != 0 ? String.format(" icon=%04x", (int) icon) : "")
                    + (action != null ? " action" : "") + " expires=" + expiresMs + "]";
        }
    }
}
