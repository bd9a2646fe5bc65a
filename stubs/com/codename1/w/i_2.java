/* Stand-in for Codename One's CheckBox (shortened name com.codename1.w.i_2): plain state, no drawing engine.
 * A press flips its selected flag before the action listeners fire. */
package com.codename1.w;

public class i_2 extends d_2 {
    public i_2() {
        this("");
    }

    public i_2(String text) {
        super(text);
        initKind("CheckBox");
    }

    @Override
    void pressed() {
        selected = !selected;
    }
}
