/* Stand-in for Google Play services' Auth API entry (shortened name com.google.android.gms.auth.api.a_2):
 * the auth API key (g) and the auth options (b) that hand over their extras as a Bundle. */
package com.google.android.gms.auth.api;

import android.os.Bundle;

public final class a_2 {
    /** The key under which client settings list the scopes asked for the auth API. */
    public static final Object g = new Object() {
        @Override
        public String toString() {
            return "Auth.API";
        }
    };

    private a_2() {
    }

    /** Auth options: the extras the auth service is handed. */
    public static final class b {
        private final Bundle extras;

        public b(Bundle extras) {
            this.extras = extras == null ? new Bundle() : extras;
        }

        /** The options as a Bundle. */
        public Bundle a() {
            return extras;
        }
    }
}
