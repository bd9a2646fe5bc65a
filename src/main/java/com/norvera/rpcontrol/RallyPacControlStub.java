/*
 * Android activity that hosts the app and routes lifecycle events to one static AppController.
 * onCreate registers class pairs and lifecycle listeners. onResume performs one-time property
 * setup and creates the controller if needed, then passes q.c().a a runnable that calls showForm
 * with the form onPause saved. showForm starts the controller on its first call only; after that
 * it re-shows the saved form, or falls back to AppController.show. onStop and onDestroy hand
 * dismissDialog and cleanup to q.c().a, and onStop blocks until dismissDialog has run; savedForm
 * is shared with those runnables under lock.
 */
package com.norvera.rpcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RallyPacControlStub extends com.codename1.impl.android.CodenameOneActivity {
    private static RallyPacControlStub instance;
    private static AppController appController;
    /**
     * Static, so it outlives a re-created activity in the same process; only the first showForm
     * call in that process runs start and may send the registration request.
     */
    private static boolean firstRun = true;

    /**
     * Guards savedForm, which onPause, onStop and onResume touch alongside the runnables given to
     * q.c().a.
     */
    private static final Object lock = new Object();
    private com.codename1.w.u savedForm;
    /**
     * Empty, so a(String) accepts exactly the class names the superclass accepts.
     */
    String[] allowedNames = new String[]{};
    private boolean resumed;

    public String decodeString(String s) {
        return com.codename1.k.v.g(s);
    }

    public RallyPacControlStub() {
        instance = this;
    }

    /**
     * Null until the first onResume creates the controller.
     */
    @Override
    protected Object a() {
        return appController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.codename1.v.c.a(com.codename1.t.c.class, com.codename1.t.e.class);
        com.codename1.v.c.a(com.codename1.h.e.class, com.codename1.h.g.class);
        com.codename1.v.c.a(com.b.a.b.class, com.b.a.d.class);
        com.codename1.w.q.c().b("IncludeGPlayServices", "true");

        com.codename1.impl.android.AndroidNativeUtil.addLifecycleListener(com.codename1.location.AndroidLocationPlayServiceManager.getInstance());

        com.codename1.social.GoogleImpl.init();


        com.codename1.impl.android.AndroidNativeUtil.addLifecycleListener((com.codename1.impl.android.m) com.codename1.social.a_2.getInstance());
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        // When j() is true, d(false) runs instead of the setup and form restoration below.
        if (j()) {
            d(false);
        } else {
            // The build and notification-channel properties are set only when q.b() is false; both
            // branches call d.a(this).
            if (!com.codename1.w.q.b()) {
                com.codename1.impl.android.d.a(this);
                com.codename1.w.q.c().b("build_key", decodeString("YDpiZjNjNTEkOTw+OSM7IyJwPnYgLyQ1Kn8qKigmfhMXQEdG"));
                com.codename1.w.q.c().b("package_name", "com.norvera.rpcontrol");
                com.codename1.w.q.c().b("built_by_user", decodeString("a2NuYXYob0hva3h4YW9hdXh8fXtjd2NxdnRoMn5xcg=="));
                com.codename1.w.q.c().b("android.NotificationChannel.id", "cn1-channel");
                com.codename1.w.q.c().b("android.NotificationChannel.name", "Notifications");
                com.codename1.w.q.c().b("android.NotificationChannel.description", "Remote notifications");
                com.codename1.w.q.c().b("android.NotificationChannel.importance", "2");
                com.codename1.w.q.c().b("android.NotificationChannel.enableLights", "true");
                com.codename1.w.q.c().b("android.NotificationChannel.lightColor", "-65536");
                com.codename1.w.q.c().b("android.NotificationChannel.enableVibration", "false");
                com.codename1.w.q.c().b("android.NotificationChannel.vibrationPattern", null);
            } else {
                com.codename1.impl.android.d.a(this);
            }
            // The controller is created once and reused by every later onResume, including after
            // the activity is re-created.
            if (appController == null) {
                appController = new AppController();
                if (appController instanceof com.codename1.s.d) {
                    com.codename1.impl.a_2.a((com.codename1.s.d)appController);
                }
                if (appController instanceof com.codename1.s.c) {
                    try {
                        com.codename1.impl.android.d.a((com.codename1.s.c)appController);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                
            }
            if(appController instanceof com.codename1.s.d) {
                com.codename1.impl.android.d.a((com.codename1.s.d)appController, this);
            }

            if (appController instanceof com.codename1.n.b) {
                Intent intent = getIntent();
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("LocalNotificationID")) {
                    String notificationId = intent.getExtras().getString("LocalNotificationID");
                    intent.removeExtra("LocalNotificationID");
                    com.codename1.n.b callback = (com.codename1.n.b)appController;
                    callback.a(notificationId);
                }
            }

            // The runnable copies savedForm into its own field when it is created, before the lock
            // block below clears savedForm, so showForm still receives the form onPause stored.
            com.codename1.w.q.c().a(new Runnable() {
                final com.codename1.w.u form = savedForm;

                public void run() {
                    showForm(form);
                }
            });
            synchronized (lock) {
                savedForm = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        synchronized (lock) {
            // Remembers the form showing at pause so the next onResume can restore it rather than
            // rebuild the screens.
            savedForm = com.codename1.w.q.c().y();
        }
        this.resumed = false;
    }

    public void showForm(com.codename1.w.u form) {
        // On the first call the passed form is ignored: start runs, then appController.show builds
        // the screens.
        if (firstRun) {
            firstRun = false;
            appController.start(this);
            // The key defaults to true and is set false before the request is queued, so the
            // registration request goes out at most once per install, even if it fails.
            if (com.codename1.k.t.b("cn1_first_time_req", true)) {
                com.codename1.k.t.a("cn1_first_time_req", false);
                com.codename1.k.f conn = new com.codename1.k.f() {
                    @Override
                    protected void a(InputStream input) throws IOException {

                        // The first eight bytes of the response are read as a big-endian long and
                        // stored under "DeviceId__$".
                        com.codename1.k.t.a("DeviceId__$", new DataInputStream(input).readLong());
                    }

                    @Override
                    protected void a(int response, String error) {
                    }

                    @Override
                    protected void a(Exception err) {
                    }
                };
                conn.b(false);
                conn.e(true);
                conn.k("https://codename-one.appspot.com/registerDeviceServlet");
                conn.e("a", "Trac-Pac");
                conn.e("b", "00000000-0000-0000-0000-000000000000");
                conn.e("by", "developer@builder.example");
                conn.e("p", "com.norvera.rpcontrol");
                conn.e("v", com.codename1.w.q.c().a("AppVersion", "0.1"));
                conn.e("pl", com.codename1.w.q.c().W());
                conn.e("u", "");
                com.codename1.k.q.e().b(conn);
            }
        } else {
            synchronized (lock) {
                // A saved form is re-shown (ce() for a p, cd() otherwise) and the method returns
                // without calling show; a null form falls through to show, which re-shows any form
                // dismissDialog kept.
                if (form != null) {
                    if (form instanceof com.codename1.w.p) {
                        com.codename1.w.p dlg = (com.codename1.w.p)form;
                        dlg.ce();
                    } else {
                        form.cd();
                    }
                    d();
                    b(false);
                    return;
                }
            }
        }
        appController.show();
    }

    @Override
    protected void onStop() {
        com.codename1.impl.android.d.e(this);
        super.onStop();
        // When f() is true, savedForm is kept and dismissDialog is not run.
        if (f()) {
            return;
        }
        synchronized (lock) {
            this.savedForm = null;
        }
        // The one-element array lets the runnable set the flag. Each wait times out after 500 ms
        // and the loop re-checks done[0], so a notify sent before the wait starts delays the exit
        // by at most 500 ms rather than hanging it.
        final boolean[] done = new boolean[1];
        com.codename1.w.q.c().a(new Runnable() {
            public void run() {
                appController.dismissDialog();
                synchronized (done) {
                    try {
                        done[0] = true;
                        done.notify();
                    } catch (Exception ex) {
                    }
                }
            }
        });
        while (!done[0]) {
            synchronized (done) {
                try {
                    done.wait(500);
                } catch (Exception ex) {
                }
            }
        }
        this.resumed = false;
    }

    @Override
    protected void onDestroy() {
        com.codename1.impl.android.AndroidNativeUtil.removeLifecycleListener(com.codename1.location.AndroidLocationPlayServiceManager.getInstance());

        com.codename1.impl.android.AndroidNativeUtil.removeLifecycleListener((com.codename1.impl.android.m) com.codename1.social.a_2.getInstance());
        super.onDestroy();
        // Unlike dismissDialog in onStop, cleanup is handed off without waiting for it to run.
        com.codename1.w.q.c().a(new Runnable() {
            public void run() {
                appController.cleanup();
            }
        });
        com.codename1.impl.android.d.b(this);
        this.resumed = false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String i() {
        return decodeString("null");
    }

    /**
     * A name passes if the superclass accepts it or it is in allowedNames; the list is rebuilt on
     * every call.
     */
    @Override
    public boolean a(String className) {
        boolean result = super.a(className);
        List<String> names = new ArrayList<String>();
        Collections.addAll(names, allowedNames);
        return result || names.contains(className);
    }
}
