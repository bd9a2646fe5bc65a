/* Stand-in for Codename One's Command (shortened name com.codename1.w.k_2): a named choice in a dialog. */
package com.codename1.w;

public class k_2 {
    private final String name;

    public k_2(String name) {
        this.name = name;
    }

    /** getCommandName */
    public String f() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
