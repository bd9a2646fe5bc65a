/*
 * Stand-in for Codename One's property base (shortened name com.codename1.r.d): a named property
 * with change listeners; it is what a change listener is handed.
 *
 * Listeners fire on the event thread (EDT). Setting a value stores it at once; the listeners run
 * directly when the setter already runs on the EDT with no earlier notification still waiting,
 * otherwise they are queued to the EDT through Display.callSerially in the order of the changes.
 * The EDT is the thread queued notifications run on (before the first has run: the Display
 * stand-in's thread named "EDT").
 */
package com.codename1.r;

import java.util.ArrayList;
import java.util.List;

public class d {
    /** The EDT, learned the first time a queued notification runs there. */
    private static volatile Thread edt;
    /** Notifications queued to the EDT and not yet run; while any wait, later ones queue too. */
    private static int pending;
    private static final Object LOCK = new Object();

    private final String name;
    /** The business object whose index holds this property; set by the index. */
    Object owner;
    private final List<f> listeners = new ArrayList<>();

    public d(String name) {
        this.name = name;
    }

    /** Adds a change listener. */
    public void a(f listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Removes a change listener; one that was never added is ignored. */
    public void b(f listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** The property's name. */
    String name() {
        return name;
    }

    /** The current value; the typed property overrides it. */
    Object value() {
        return null;
    }

    /** Notifies the listeners registered now that the value changed. */
    protected void fireChanged() {
        final f[] snapshot;
        synchronized (listeners) {
            if (listeners.isEmpty()) {
                return;
            }
            snapshot = listeners.toArray(new f[0]);
        }
        boolean direct;
        synchronized (LOCK) {
            Thread current = Thread.currentThread();
            boolean onEdt = edt != null ? current == edt : "EDT".equals(current.getName());
            direct = onEdt && pending == 0;
            if (!direct) {
                pending++;
            }
        }
        if (direct) {
            notifyListeners(snapshot);
            return;
        }
        com.codename1.w.q.c().a(new Runnable() {
            public void run() {
                synchronized (LOCK) {
                    Thread current = Thread.currentThread();
                    if (edt != null && edt != current) {
                        // a new EDT: what was counted for the old one no longer waits
                        pending = 0;
                    } else if (pending > 0) {
                        pending--;
                    }
                    edt = current;
                }
                notifyListeners(snapshot);
            }
        });
    }

    private void notifyListeners(f[] snapshot) {
        for (f l : snapshot) {
            l.a(this);
        }
    }

    /** The value as text, so "Device name: " + property reads as the value. */
    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
