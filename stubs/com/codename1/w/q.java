/* Stand-in for Codename One's Display (shortened name com.codename1.w.q): hands on to the Android host
 * (size, density, orientation, URLs, e-mail and share as Intents) and runs the one event thread (EDT). */
package com.codename1.w;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class q {
    private static final q INSTANCE = new q();

    // The EDT: one daemon thread taking Runnables from this queue.
    private static final Object LOCK = new Object();
    private static final ArrayDeque<Runnable> QUEUE = new ArrayDeque<>();
    private static Thread edt;
    private static boolean edtWaiting;

    private static boolean simulator;

    private final Map<String, String> properties = new HashMap<>();
    private volatile u current;
    private int framerate = 60;

    /** getInstance */
    public static q c() {
        return INSTANCE;
    }

    /** isInitialized: the Android port has been handed its activity. */
    public static boolean b() {
        return activity() != null;
    }

    /** Test helper: switches the stand-in to the simulator (true) or back to the phone (false). */
    public static void setSimulatorForTests(boolean on) {
        simulator = on;
    }

    /**
     * Test helper: waits (up to 10 s) until the EDT has run everything queued and is idle, or is
     * blocked in a modal dialog waiting for the user. Called on the EDT it runs the queue inline.
     * Returns false on timeout.
     */
    public boolean flushEdt() {
        if (isEdt()) {
            Runnable r;
            while ((r = poll()) != null) {
                run(r);
            }
            return true;
        }
        long end = System.currentTimeMillis() + 10_000;
        synchronized (LOCK) {
            ensureEdt();
            while (!(QUEUE.isEmpty() && edtWaiting)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    LOCK.wait(Math.min(left, 50));
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return true;
        }
    }

    // ---- EDT ----

    /** callSerially: queues the Runnable to the EDT. */
    public void a(Runnable r) {
        post(r);
    }

    static void post(Runnable r) {
        synchronized (LOCK) {
            ensureEdt();
            QUEUE.add(r);
            LOCK.notifyAll();
        }
    }

    static boolean isEdt() {
        return Thread.currentThread() == edt;
    }

    /** Runs r on the EDT now when called there, otherwise queues it. */
    static void onEdt(Runnable r) {
        if (isEdt()) {
            run(r);
        } else {
            post(r);
        }
    }

    /** Blocks until done holds; on the EDT it keeps running the queue meanwhile (nested loop). */
    static void waitUntil(BooleanSupplier done) {
        while (!done.getAsBoolean()) {
            if (isEdt()) {
                Runnable r = next(50);
                if (r != null) {
                    run(r);
                }
            } else {
                synchronized (LOCK) {
                    try {
                        LOCK.wait(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    /** Wakes threads blocked in waitUntil. */
    static void wake() {
        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }

    private static void ensureEdt() {
        synchronized (LOCK) {
            if (edt == null) {
                edt = new Thread(() -> {
                    while (true) {
                        Runnable r = next(0);
                        if (r != null) {
                            run(r);
                        }
                    }
                }, "EDT");
                edt.setDaemon(true);
                edt.start();
            }
        }
    }

    private static Runnable poll() {
        synchronized (LOCK) {
            return QUEUE.poll();
        }
    }

    private static Runnable next(long timeoutMs) {
        synchronized (LOCK) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (QUEUE.isEmpty()) {
                edtWaiting = true;
                LOCK.notifyAll();
                try {
                    if (timeoutMs <= 0) {
                        LOCK.wait();
                    } else {
                        long left = end - System.currentTimeMillis();
                        if (left <= 0) {
                            return null;
                        }
                        LOCK.wait(left);
                    }
                } catch (InterruptedException e) {
                    return null;
                } finally {
                    edtWaiting = false;
                }
            }
            return QUEUE.poll();
        }
    }

    private static void run(Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            System.err.println("EDT: uncaught " + t);
            t.printStackTrace();
        }
    }

    // ---- forms ----

    /** getCurrent: the last shown form or dialog. */
    public u y() {
        return current;
    }

    void setCurrent(u form) {
        current = form;
        if (form != null) {
            form.setBounds(0, 0, A(), B());
        }
    }

    /**
     * Host hook: the activity's configuration changed; the current form is laid out for the new
     * size and its orientation listeners fire on the EDT.
     */
    public void orientationChanged() {
        onEdt(() -> {
            u f = current;
            if (f != null) {
                f.setBounds(0, 0, A(), B());
                f.fireOrientation();
            }
        });
    }

    // ---- host ----

    private static Activity activity() {
        return com.codename1.impl.android.d.getActivity();
    }

    private static Resources resources() {
        Activity a = activity();
        return a != null ? a.getResources() : Resources.getSystem();
    }

    /** getDisplayWidth */
    public int A() {
        return resources().getDisplayMetrics().widthPixels;
    }

    /** getDisplayHeight */
    public int B() {
        return resources().getDisplayMetrics().heightPixels;
    }

    /** isPortrait */
    public boolean R() {
        Configuration c = resources().getConfiguration();
        if (c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }
        if (c.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return A() <= B();
    }

    /** convertToPixels: millimetres to pixels at the display's density. */
    public int a(float mm) {
        DisplayMetrics m = resources().getDisplayMetrics();
        return Math.round(mm * m.densityDpi / 25.4f);
    }

    /** isSimulator */
    public boolean af() {
        return simulator;
    }

    /** getPlatformName */
    public String W() {
        return "and";
    }

    /** setFramerate */
    public void c(int fps) {
        framerate = fps;
    }

    /** setProperty */
    public void b(String key, String value) {
        synchronized (properties) {
            if (value == null) {
                properties.remove(key);
            } else {
                properties.put(key, value);
            }
        }
    }

    /** getProperty: AppVersion falls back to the app's version name. */
    public String a(String key, String defaultValue) {
        synchronized (properties) {
            if (properties.containsKey(key)) {
                return properties.get(key);
            }
        }
        if ("AppVersion".equals(key) && activity() != null) {
            try {
                Activity a = activity();
                String v = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
                if (v != null) {
                    return v;
                }
            } catch (Exception e) {
                // no package info: the default below
            }
        }
        return defaultValue;
    }

    /** execute: opens the URL with an ACTION_VIEW Intent from the activity. */
    public void b(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** isNativeShareSupported */
    public boolean Y() {
        return true;
    }

    /** share: text and an optional image file go out as an ACTION_SEND Intent. */
    public void a(String text, String imagePath, String mimeType, com.codename1.w.c.g sourceRect) {
        Intent i = new Intent(Intent.ACTION_SEND);
        if (text != null) {
            i.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (imagePath != null) {
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            i.setType(mimeType != null ? mimeType : "image/*");
        } else {
            i.setType("text/plain");
        }
        start(i);
    }

    /** sendMessage: hands on to the message's own send, an e-mail Intent from the activity. */
    public void a(String[] recipients, String subject, com.codename1.m.a_2 message) {
        com.codename1.m.a_2.a(recipients, subject, message);
    }

    private static void start(Intent i) {
        Activity a = activity();
        if (a == null) {
            System.err.println("Display: no activity to start " + i);
            return;
        }
        try {
            a.startActivity(i);
        } catch (RuntimeException e) {
            System.err.println("Display: could not start " + i + ": " + e);
        }
    }

    @Override
    public String toString() {
        return "Display[" + A() + "x" + B() + (R() ? " portrait" : " landscape") + ", fps " + framerate
                + ", current " + (current == null ? "none" : current.getClass().getSimpleName()) + "]";
    }
}
