/* Stand-in for Codename One's AndroidNativeUtil: keeps the registered lifecycle listeners. */
package com.codename1.impl.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listeners but never calls them, unlike Codename One.
 */
public class AndroidNativeUtil {
    private static final List<m> listeners = new ArrayList<m>();

    public static synchronized void addLifecycleListener(m listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeLifecycleListener(m listener) {
        listeners.remove(listener);
    }
}
