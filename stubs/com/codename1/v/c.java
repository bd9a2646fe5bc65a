/* Stand-in for Codename One's NativeLookup (shortened name com.codename1.v.c): the registry of native interface implementations. */
package com.codename1.v;

import java.util.HashMap;
import java.util.Map;

public class c {
    private static final Map<Class<?>, Class<?>> implementations = new HashMap<>();

    /** Registers the implementation class of a native interface. */
    public static void a(Class<?> nativeInterface, Class<?> implementation) {
        synchronized (implementations) {
            implementations.put(nativeInterface, implementation);
        }
    }
}
