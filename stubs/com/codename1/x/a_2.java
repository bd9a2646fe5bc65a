/* Stand-in for Codename One's Base64 (shortened name com.codename1.x.a_2): hands on to java.util.Base64. */
package com.codename1.x;

import java.nio.charset.StandardCharsets;

public class a_2 {
    /** Decodes Base64 text given as bytes; characters outside the alphabet are skipped. */
    public static byte[] a(byte[] encoded) {
        return java.util.Base64.getMimeDecoder().decode(encoded);
    }

    /** Encodes bytes as Base64 text. */
    public static String b(byte[] data) {
        return new String(java.util.Base64.getEncoder().encode(data), StandardCharsets.US_ASCII);
    }
}
