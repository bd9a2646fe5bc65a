/* Stand-in for Codename One's ActionEvent (shortened name com.codename1.w.b.a_2): the event's source. */
package com.codename1.w.b;

public class a_2 {
    private final Object source;

    public a_2(Object source) {
        this.source = source;
    }

    /** getSource */
    public Object g() {
        return source;
    }

    @Override
    public String toString() {
        return "ActionEvent[" + source + "]";
    }
}
