/*
 * Sets up a client for a bound service, with all wiring passed to the superclass. The constructor
 * passes the context, looper, the fixed value 16, settings and both callbacks to that superclass,
 * and keeps a Bundle that A_() returns. a() and b() supply two fixed strings, an action name and
 * an interface descriptor. b(IBinder) wraps a binder through ji.a_2.a.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;
import com.google.android.gms.common.internal.j;
import com.google.android.gms.common.internal.n;

public final class jg extends n {
  private final Bundle a;

  public jg(Context context, Looper looper, j settings, com.google.android.gms.auth.api.a_2.b authOptions, com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
    super(context, looper, 16, settings, connectionCallbacks, connectionFailedListener);
    // A null authOptions gives a fresh empty Bundle, so A_() does not return null when no options
    // were supplied.
    if (authOptions == null) {
      a = new Bundle();
      return;
    } 
    a = authOptions.a();
  }

  @Override
  protected Bundle A_() {
    return this.a;
  }

  protected ji a(IBinder binder) {
    return ji.a_2.a(binder);
  }

  @Override
  protected String a() {
    return "com.google.android.gms.auth.service.START";
  }

  @Override
  protected IInterface b(IBinder binder) {
    return a(binder);
  }

  @Override
  protected String b() {
    return "com.google.android.gms.auth.api.internal.IAuthService";
  }

  @Override
  public boolean i() {
    j settings = q();
    return !TextUtils.isEmpty(settings.a()) && !settings.a(com.google.android.gms.auth.api.a_2.g).isEmpty();
  }
}
