/*
 * Stand-in for Codename One's Storage (shortened name com.codename1.k.u): named objects kept as
 * files in the "storage" folder of the Android activity's files dir.
 *
 * Each entry is written at once in a small own binary format on DataOutputStream (a type tag, then
 * the value): null, String, Integer, Long, Short, Byte, Float, Double, Boolean, Character,
 * Hashtable, HashMap, Vector, ArrayList, String[], and Externalizable objects (their class name,
 * version, then their own data; the class must be registered with Util.register to be read back).
 * Reads always decode the file, so every read returns a fresh object; there is no cache, which
 * makes clearing or flushing it nothing to do.
 */
package com.codename1.k;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class u {
    private static final u INSTANCE = new u();
    private volatile boolean normalizeNames;

    /** The shared storage. */
    public static u a() {
        return INSTANCE;
    }

    private static File dir() {
        File d = new File(j.filesDir(), "storage");
        d.mkdirs();
        return d;
    }

    /** With normalizing on, characters a file name may not hold become '_' in entry names. */
    private String entryName(String name) {
        if (normalizeNames) {
            return name.replaceAll("[/\\\\?*:|\"<>]", "_");
        }
        return name;
    }

    private File file(String name) {
        try {
            return new File(dir(), URLEncoder.encode(entryName(name), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clears the read cache: reads always decode the file, so nothing is cached. */
    public void b() {
    }

    /** Flushes the write cache: writes reach the file at once, so nothing waits. */
    public void c() {
    }

    /** Whether entry names are normalized to characters a file name may hold. */
    public void a(boolean normalize) {
        normalizeNames = normalize;
    }

    /** Whether an entry exists. */
    public synchronized boolean d(String name) {
        return file(name).exists();
    }

    /** Deletes an entry. */
    public synchronized void a(String name) {
        file(name).delete();
    }

    /** The names of all entries, sorted. */
    public synchronized String[] d() {
        String[] files = dir().list();
        if (files == null) {
            return new String[0];
        }
        List<String> names = new ArrayList<>();
        for (String f : files) {
            if (f.endsWith(".tmp")) {
                continue;
            }
            try {
                names.add(URLDecoder.decode(f, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                names.add(f);
            }
        }
        String[] out = names.toArray(new String[0]);
        Arrays.sort(out);
        return out;
    }

    /** Reads an entry back; null when it does not exist or cannot be read. */
    public synchronized Object f(String name) {
        File f = file(name);
        if (!f.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            return readValue(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes an entry, replacing an earlier one; false when the object cannot be stored. */
    public synchronized boolean a(String name, Object value) {
        byte[] data;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeValue(out, value);
            out.flush();
            data = bytes.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        File f = file(name);
        File tmp = new File(f.getPath() + ".tmp");
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            tmp.delete();
            return false;
        }
        return tmp.renameTo(f);
    }

    // ---- the binary format (also used by Preferences) ----

    static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte('N');
        } else if (v instanceof String) {
            out.writeByte('S');
            writeString(out, (String) v);
        } else if (v instanceof Integer) {
            out.writeByte('I');
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte('L');
            out.writeLong((Long) v);
        } else if (v instanceof Short) {
            out.writeByte('s');
            out.writeShort((Short) v);
        } else if (v instanceof Byte) {
            out.writeByte('b');
            out.writeByte((Byte) v);
        } else if (v instanceof Float) {
            out.writeByte('F');
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte('D');
            out.writeDouble((Double) v);
        } else if (v instanceof Boolean) {
            out.writeByte('B');
            out.writeBoolean((Boolean) v);
        } else if (v instanceof Character) {
            out.writeByte('C');
            out.writeChar((Character) v);
        } else if (v instanceof h) {
            h ext = (h) v;
            out.writeByte('X');
            writeString(out, ext.b());
            out.writeInt(ext.a());
            ext.a(out);
        } else if (v instanceof Hashtable || v instanceof HashMap) {
            out.writeByte(v instanceof Hashtable ? 'H' : 'M');
            Map<?, ?> m = (Map<?, ?>) v;
            Object[] entries;
            synchronized (m) {
                entries = m.entrySet().toArray();
            }
            out.writeInt(entries.length);
            for (Object o : entries) {
                Map.Entry<?, ?> en = (Map.Entry<?, ?>) o;
                writeValue(out, en.getKey());
                writeValue(out, en.getValue());
            }
        } else if (v instanceof Vector || v instanceof ArrayList) {
            out.writeByte(v instanceof Vector ? 'V' : 'A');
            Object[] items;
            synchronized (v) {
                items = ((List<?>) v).toArray();
            }
            out.writeInt(items.length);
            for (Object o : items) {
                writeValue(out, o);
            }
        } else if (v instanceof String[]) {
            String[] arr = (String[]) v;
            out.writeByte('T');
            out.writeInt(arr.length);
            for (String s : arr) {
                writeValue(out, s);
            }
        } else {
            throw new IOException("Storage cannot write a " + v.getClass().getName());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case 'N': return null;
            case 'S': return readString(in);
            case 'I': return in.readInt();
            case 'L': return in.readLong();
            case 's': return in.readShort();
            case 'b': return in.readByte();
            case 'F': return in.readFloat();
            case 'D': return in.readDouble();
            case 'B': return in.readBoolean();
            case 'C': return in.readChar();
            case 'X': {
                String cls = readString(in);
                int version = in.readInt();
                Class<?> c = v.registeredClass(cls);
                if (c == null) {
                    throw new IOException("Storage: no class registered as " + cls);
                }
                h ext;
                try {
                    ext = (h) c.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IOException("Storage cannot create " + c.getName(), e);
                }
                ext.a(version, in);
                return ext;
            }
            case 'H':
            case 'M': {
                int n = in.readInt();
                Map m = tag == 'H' ? new Hashtable() : new HashMap();
                for (int i = 0; i < n; i++) {
                    Object k = readValue(in);
                    Object val = readValue(in);
                    if (k != null && val != null || tag == 'M') {
                        m.put(k, val);
                    }
                }
                return m;
            }
            case 'V':
            case 'A': {
                int n = in.readInt();
                List l = tag == 'V' ? new Vector(n) : new ArrayList(n);
                for (int i = 0; i < n; i++) {
                    l.add(readValue(in));
                }
                return l;
            }
            case 'T': {
                int n = in.readInt();
                String[] arr = new String[n];
                for (int i = 0; i < n; i++) {
                    arr[i] = (String) readValue(in);
                }
                return arr;
            }
            default:
                throw new IOException("Storage: unknown type tag " + tag);
        }
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
