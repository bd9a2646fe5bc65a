/* Stand-in for Google Play services' API client (shortened name com.google.android.gms.common.api.c): only
 * its two callback types, which a client base takes. */
package com.google.android.gms.common.api;

public abstract class c {
    /** Connection callbacks. */
    public interface b {
    }

    /** Connection-failed listener. */
    public interface c_2 {
    }
}
