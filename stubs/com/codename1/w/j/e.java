/* Stand-in for Codename One's TableLayout (shortened name com.codename1.w.j.e): a grid of rows and
 * columns; each component gets a constraint (its cell and width percentage), filled row by row. */
package com.codename1.w.j;

import com.codename1.w.l_2;
import com.codename1.w.n;

public class e extends com.codename1.w.e.f {
    private final int rows;
    private final int columns;
    private boolean growHorizontally;
    private int nextCell;

    public e(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    /** setGrowHorizontally */
    public void a(boolean grow) {
        growHorizontally = grow;
    }

    /** createConstraint: a constraint for the next component added. */
    public a_2 f() {
        return new a_2();
    }

    /** getComponentConstraint */
    public Object b(l_2 c) {
        return getComponentConstraint(c);
    }

    @Override
    public void addLayoutComponent(Object constraint, l_2 c, n parent) {
        a_2 con = constraint instanceof a_2 ? (a_2) constraint : new a_2();
        if (con.row < 0) {
            con.row = nextCell / columns;
            con.column = nextCell % columns;
        }
        nextCell = Math.max(nextCell, con.row * columns + con.column + 1);
        super.addLayoutComponent(con, c, parent);
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public boolean isGrowHorizontally() {
        return growHorizontally;
    }

    @Override
    public String toString() {
        return "TableLayout(" + rows + "x" + columns + ")";
    }

    /** Stand-in for TableLayout.Constraint (shortened name com.codename1.w.j.e.a_2). */
    public static class a_2 {
        int row = -1;
        int column = -1;
        private int widthPercent = -1;

        /** widthPercentage: the share of the width this cell takes; returns this constraint. */
        public a_2 d(int percent) {
            widthPercent = percent;
            return this;
        }

        public int getWidthPercentage() {
            return widthPercent;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "cell(" + row + "," + column + ")" + (widthPercent >= 0 ? " width=" + widthPercent + "%" : "");
        }
    }
}
