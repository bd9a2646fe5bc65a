/* Stand-in for Codename One's Externalizable (shortened name com.codename1.k.h): an object Storage writes and reads back itself. */
package com.codename1.k;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface h {
    /** The version written before the object's data. */
    int a();

    /** Reads the object's data, written by a(DataOutputStream) under the given version. */
    void a(int version, DataInputStream input) throws IOException;

    /** Writes the object's data. */
    void a(DataOutputStream output) throws IOException;

    /** The name the class is registered under with Util.register. */
    String b();
}
