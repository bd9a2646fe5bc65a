/* Stand-in for Codename One's SimpleDateFormat (shortened name com.codename1.l.f): hands on to java.text.SimpleDateFormat. */
package com.codename1.l;

public class f {
    private final java.text.SimpleDateFormat format;

    public f(String pattern) {
        format = new java.text.SimpleDateFormat(pattern);
    }

    /** Formats a Date or a time in milliseconds (a Number). */
    public String a(Object dateOrMillis) {
        return format.format(dateOrMillis);
    }
}
