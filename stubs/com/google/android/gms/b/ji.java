/* Stand-in for Google Play services' auth service interface (shortened name com.google.android.gms.b.ji)
 * and its binder adapter ji.a_2. */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

public interface ji extends IInterface {
    abstract class a_2 extends android.os.Binder implements ji {
        static final String DESCRIPTOR = "com.google.android.gms.auth.api.internal.IAuthService";

        /** The service behind the binder: the local one when it is in this process, else a proxy. */
        public static ji a(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ji) {
                return (ji) local;
            }
            return new ji() {
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
