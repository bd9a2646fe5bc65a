/* Stand-in for Google Play services' client base (shortened name com.google.android.gms.common.internal.n):
 * keeps what a client is built with; subclasses name their service and wrap its binder. Nothing binds to
 * a service here. */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class n {
    private final Context context;
    private final Looper looper;
    private final int serviceId;
    private final j settings;
    private final com.google.android.gms.common.api.c.b connectionCallbacks;
    private final com.google.android.gms.common.api.c.c_2 connectionFailedListener;

    protected n(Context context, Looper looper, int serviceId, j settings,
                com.google.android.gms.common.api.c.b connectionCallbacks,
                com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Extras handed to the service with the request; none by default. */
    protected Bundle A_() {
        return new Bundle();
    }

    /** The action that starts the service. */
    protected abstract String a();

    /** The service's interface descriptor. */
    protected abstract String b();

    /** Wraps the service's binder in its interface. */
    protected abstract IInterface b(IBinder binder);

    /** Whether the client needs a signed-in account. */
    public boolean i() {
        return false;
    }

    /** The client's settings. */
    protected final j q() {
        return settings;
    }
}
