/* Stand-in for Codename One's Util (shortened name com.codename1.k.v): class registry for Externalizable objects, hidden strings. */
package com.codename1.k;

import java.util.HashMap;
import java.util.Map;

public class v {
    private static final Map<String, Class<?>> registered = new HashMap<>();

    /** Registers an Externalizable class under the name its b() returns, so Storage can read it back. */
    public static void a(String name, Class<?> cls) {
        synchronized (registered) {
            registered.put(name, cls);
        }
    }

    /** The class registered under name, or null. */
    static Class<?> registeredClass(String name) {
        synchronized (registered) {
            return registered.get(name);
        }
    }

    /**
     * On a phone this decodes the app's hidden strings. The stand-in is no decoder: it returns
     * its argument unchanged.
     */
    public static String g(String s) {
        return s;
    }
}
