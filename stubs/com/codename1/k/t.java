/*
 * Stand-in for Codename One's Preferences (shortened name com.codename1.k.t): key/value settings
 * kept in the file "preferences" of the Android activity's files dir, in Storage's binary format.
 * Each set writes the file at once. A get with a default of one type converts a value stored as
 * another (a number stored as 1.25f read with a String default gives "1.25").
 */
package com.codename1.k;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Keeps no copy in memory: each get reads and decodes the whole file, and each set reads and
 * rewrites it, unlike Codename One, which loads the values once and keeps them in a table.
 */
public class t {

    /**
     * The values sit in a file of their own, not in a Storage entry as in Codename One.
     */
    private static File file() {
        return new File(j.filesDir(), "preferences");
    }

    @SuppressWarnings("unchecked")
    private static Hashtable<String, Object> load() {
        File f = file();
        if (f.exists()) {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)))) {
                Object o = u.readValue(in);
                if (o instanceof Hashtable) {
                    return (Hashtable<String, Object>) o;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Hashtable<>();
    }

    private static synchronized void put(String key, Object value) {
        Hashtable<String, Object> all = load();
        if (value == null) {
            all.remove(key);
        } else {
            all.put(key, value);
        }
        File f = file();
        File tmp = new File(f.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            u.writeValue(out, all);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        tmp.renameTo(f);
    }

    private static synchronized Object get(String key) {
        return load().get(key);
    }

    public static void a(String key, int value) {
        put(key, value);
    }

    public static void a(String key, long value) {
        put(key, value);
    }

    public static void a(String key, float value) {
        put(key, value);
    }

    public static void a(String key, boolean value) {
        put(key, value);
    }

    /** A null value removes the key. */
    public static void a(String key, String value) {
        put(key, value);
    }

    public static int b(String key, int def) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    public static boolean b(String key, boolean def) {
        Object v = get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof String) {
            String s = ((String) v).trim();
            if (s.equalsIgnoreCase("true")) {
                return true;
            }
            if (s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return def;
    }

    public static String b(String key, String def) {
        Object v = get(key);
        return v == null ? def : String.valueOf(v);
    }
}
