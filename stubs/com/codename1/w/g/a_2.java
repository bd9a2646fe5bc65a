/* Stand-in for Codename One's Border (shortened name com.codename1.w.g.a_2). */
package com.codename1.w.g;

public class a_2 {
    private a_2() {
    }

    /** createEmpty */
    public static a_2 f() {
        return new a_2();
    }

    @Override
    public String toString() {
        return "Border(empty)";
    }
}
