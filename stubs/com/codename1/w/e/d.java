/* Stand-in for Codename One's GridLayout (shortened name com.codename1.w.e.d): records rows and columns. */
package com.codename1.w.e;

import com.codename1.w.l_2;
import com.codename1.w.n;

public class d extends f {
    private final int rows, columns;

    /** GridLayout(columns): one row. */
    public d(int columns) {
        this(1, columns);
    }

    public d(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /** encloseIn(columns, components) */
    public static n a(int columns, l_2... components) {
        int rows = Math.max(1, (components.length + columns - 1) / columns);
        return b.enclose(new d(rows, columns), components);
    }

    @Override
    public String toString() {
        return "GridLayout(" + rows + "x" + columns + ")";
    }
}
