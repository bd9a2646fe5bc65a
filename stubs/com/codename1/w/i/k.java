/* Stand-in for Codename One's Picker (shortened name com.codename1.w.i.k): a button that keeps its type,
 * its strings and the selected string, and shows the selected string as its text. A user's choice
 * is choose(value): it selects the value and fires the action listeners on the EDT. */
package com.codename1.w.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class k extends com.codename1.w.d_2 {
    private int type;
    private final List<String> strings = new ArrayList<>();
    private String selected;

    public k() {
        super("");
        a("Picker");
    }

    /** setType (4: strings) */
    public void y(int type) {
        this.type = type;
    }

    /** setStrings: the values to choose from. */
    public void a(String[] values) {
        strings.clear();
        if (values != null) {
            strings.addAll(Arrays.asList(values));
        }
    }

    /** setSelectedString: selects the value and shows it (no action event). */
    public void c(String value) {
        selected = value;
        b(value == null ? "" : value);
    }

    /** getSelectedString */
    public String cg() {
        return selected;
    }

    /** The type set with y(int). */
    public int getType() {
        return type;
    }

    /** The values to choose from (a copy). */
    public List<String> getStrings() {
        return new ArrayList<>(strings);
    }

    /**
     * The user picks value from the list: it becomes the selected string and the action
     * listeners fire on the EDT. A value not in the list is refused.
     */
    public void choose(String value) {
        if (!strings.contains(value)) {
            throw new IllegalArgumentException("Not among the picker's strings: " + value + " " + strings);
        }
        c(value);
        t();
    }

    @Override
    public String toString() {
        return named("Picker") + " strings=" + strings;
    }

    /** toString with the stand-in's readable type name in front. */
    private String named(String type) {
        String s = super.toString();
        int b = s.indexOf('[');
        return b < 0 ? type + s : type + s.substring(b);
    }
}
