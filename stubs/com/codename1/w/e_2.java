/* Stand-in for Codename One's ButtonGroup (shortened name com.codename1.w.e_2): at most one of its radio
 * buttons is selected. */
package com.codename1.w;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private final List<ah> buttons = new ArrayList<>();

    public e_2(ah... buttons) {
        for (ah b : buttons) {
            b.group = this;
            this.buttons.add(b);
        }
    }

    void select(ah chosen) {
        for (ah b : buttons) {
            b.selected = b == chosen;
        }
    }

    @Override
    public String toString() {
        return "ButtonGroup" + buttons;
    }
}
