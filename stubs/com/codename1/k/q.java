/*
 * Stand-in for Codename One's NetworkManager (shortened name com.codename1.k.q): keeps the queued
 * requests and never sends them; nothing goes off this machine and no answer comes back.
 */
package com.codename1.k;

import java.util.ArrayList;
import java.util.List;

public class q {
    private static final q INSTANCE = new q();
    private final List<f> queue = new ArrayList<>();

    public static q e() {
        return INSTANCE;
    }

    /** Adds a request to the queue, where it stays. */
    public void b(f request) {
        synchronized (queue) {
            queue.add(request);
        }
    }
}
