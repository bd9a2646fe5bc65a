/* Stand-in for Codename One's RadioButton (shortened name com.codename1.w.ah): plain state, no drawing engine.
 * A press selects it and unselects the others of its ButtonGroup. */
package com.codename1.w;

public class ah extends d_2 {
    e_2 group;

    public ah() {
        this("");
    }

    public ah(String text) {
        super(text);
        initKind("RadioButton");
    }

    @Override
    void pressed() {
        if (group != null) {
            group.select(this);
        } else {
            selected = true;
        }
    }
}
