/*
 * Stand-in for Codename One's FileSystemStorage (shortened name com.codename1.k.j): files under
 * the Android activity's files dir. The app home path is that dir's absolute path ending in "/";
 * paths are plain file paths (a "file://" prefix is accepted too).
 */
package com.codename1.k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    /** The host's files dir: the bound activity's, or the application's before one is bound. */
    static File filesDir() {
        android.content.Context ctx = com.codename1.impl.android.d.getActivity();
        if (ctx == null) {
            ctx = android.app.ActivityThread.currentApplication();
        }
        if (ctx == null) {
            throw new IllegalStateException("no Android context: the files dir is unknown");
        }
        File dir = ctx.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    private static File file(String path) {
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return new File(path);
    }

    /** The app home path, ending in "/". */
    public String b() {
        return filesDir().getAbsolutePath() + "/";
    }

    /** Whether the file exists. */
    public boolean c(String path) {
        return file(path).exists();
    }

    /** Deletes the file. */
    public void b(String path) {
        file(path).delete();
    }

    /** Opens the file for writing, replacing what it held. */
    public OutputStream e(String path) throws IOException {
        File f = file(path);
        File parent = f.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileOutputStream(f);
    }
}
