/* Stand-in for Codename One's UITimer (shortened name com.codename1.w.k.e): runs its work on the EDT
 * (Display.callSerially) from a java.util.Timer, once or repeating, until cancelled. A timer bound
 * to a form skips its repeating ticks while another form is current. */
package com.codename1.w.k;

import java.util.Timer;
import java.util.TimerTask;

public class e {
    private static final Timer TIMER = new Timer("UITimer", true);

    private final Runnable work;
    private TimerTask task;
    private volatile boolean cancelled;
    private com.codename1.w.u form;

    public e(Runnable work) {
        this.work = work;
    }

    /** timer(ms, repeat, r): creates a timer that is not bound to a form and starts it. */
    public static e a(int timeMs, boolean repeat, Runnable r) {
        e t = new e(r);
        t.start(timeMs, repeat, null);
        return t;
    }

    /** schedule(ms, repeat, form): starts (or restarts) the timer, bound to the form. */
    public void a(int timeMs, boolean repeat, com.codename1.w.u bound) {
        start(timeMs, repeat, bound);
    }

    /** cancel: no further runs, including one already handed to the EDT. */
    public void a() {
        synchronized (this) {
            cancelled = true;
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
    }

    private synchronized void start(int timeMs, final boolean repeat, com.codename1.w.u bound) {
        if (task != null) {
            task.cancel();
        }
        cancelled = false;
        form = bound;
        final long delay = Math.max(0, timeMs);
        task = new TimerTask() {
            @Override
            public void run() {
                final TimerTask self = this;
                com.codename1.w.q.c().a(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (e.this) {
                            if (cancelled || task != self) {
                                return;
                            }
                        }
                        if (repeat && form != null && com.codename1.w.q.c().y() != form) {
                            return;
                        }
                        work.run();
                    }
                });
            }
        };
        if (repeat) {
            TIMER.scheduleAtFixedRate(task, delay, Math.max(1, delay));
        } else {
            TIMER.schedule(task, delay);
        }
    }

    /** Whether the timer is scheduled and not cancelled (for tests). */
    public synchronized boolean isRunning() {
        return task != null && !cancelled;
    }
}
