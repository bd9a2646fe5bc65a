/* Stand-in for the device-name library (shortened name com.b.a.a_2): the device's model name. */
package com.b.a;

public class a_2 {
    /** The device's model name, android.os.Build.MODEL (never null). */
    public static String a() {
        String model = android.os.Build.MODEL;
        return model == null ? "" : model;
    }
}
